/*
 * Holds one record of weather readings as an immutable pbandk protobuf message. Each field
 * defaults to zero or an empty string, and fields the decoder does not recognise are kept in
 * unknownFields. Merging and decoding are handed to protoMergeImpl and decodeWithImpl. The
 * companion object supplies one shared descriptor and a default instance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Daily(
    public val apparentTemperatureHigh: Double = 0.0,
    public val apparentTemperatureHighTime: Double = 0.0,
    public val apparentTemperatureLow: Double = 0.0,
    public val apparentTemperatureLowTime: Double = 0.0,
    public val cloudCover: Double = 0.0,
    public val dewPoint: Double = 0.0,
    public val humidity: Double = 0.0,
    public val icon: String = "",
    public val moonPhase: Double = 0.0,
    public val ozone: Double = 0.0,
    public val precipIntensity: Double = 0.0,
    public val precipIntensityMax: Double = 0.0,
    public val precipIntensityMaxTime: Int = 0,
    public val precipProbability: Double = 0.0,
    public val precipType: String = "",
    public val precipAccumulation: Double = 0.0,
    public val pressure: Double = 0.0,
    public val summary: String = "",
    public val sunriseTime: Int = 0,
    public val sunsetTime: Int = 0,
    public val temperatureHigh: Double = 0.0,
    public val temperatureHighTime: Int = 0,
    public val temperatureLow: Double = 0.0,
    public val temperatureLowTime: Int = 0,
    public val time: Int = 0,
    public val uvIndex: Int = 0,
    public val uvIndexTime: Int = 0,
    public val visibility: Double = 0.0,
    public val windBearing: Int = 0,
    public val windGust: Double = 0.0,
    public val windGustTime: Int = 0,
    public val windSpeed: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The + operator returns a new Daily built by protoMergeImpl, so the receiver itself is never
     * changed.
     */
    override operator fun plus(other: Message?): Daily = protoMergeImpl(other)

    /**
     * Delegating to the companion means every instance shares the same descriptor object.
     */
    override val descriptor: MessageDescriptor<Daily> get() = Companion.descriptor

    // Encoded size is computed once, on first use.
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Daily> {
        /**
         * Built with all defaults on first access, then reused.
         */
        public val defaultInstance: Daily by lazy { Daily() }

        /**
         * The lazy delegate builds DailyDescriptor only once, when it is first read.
         */
        override val descriptor: MessageDescriptor<Daily> by lazy { DailyDescriptor() }

        override fun decodeWith(u: MessageDecoder): Daily = decodeWithImpl(u)
    }
}
