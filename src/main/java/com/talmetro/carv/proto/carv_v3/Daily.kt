/*
 * Defines an immutable protobuf message for one day's weather values, built on the pbandk runtime.
 * The companion object builds one lazy descriptor that ties each Kotlin property to a wire field
 * number, a wire type and a JSON name. Each instance points to that shared descriptor. Decoding
 * goes through the companion's decodeWith, and merging goes through plus. Both hand their work to
 * decodeWithImpl and protoMergeImpl, which read the same descriptor. Because of this, the property
 * list and the descriptor list must be kept in step whenever a field is added or changed.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Every property defaults to 0, 0.0 or an empty string, which are the proto3 scalar defaults.
 * After a round trip, a field left at its default cannot be told apart from one the sender never
 * set. unknownFields keeps field numbers this class does not declare, keyed by number, so they are
 * not silently dropped.
 */
@Export data class Daily(
    val apparentTemperatureHigh: Double = 0.0,
    val apparentTemperatureHighTime: Double = 0.0,
    val apparentTemperatureLow: Double = 0.0,
    val apparentTemperatureLowTime: Double = 0.0,
    val cloudCover: Double = 0.0,
    val dewPoint: Double = 0.0,
    val humidity: Double = 0.0,
    val icon: String = "",
    val moonPhase: Double = 0.0,
    val ozone: Double = 0.0,
    val precipIntensity: Double = 0.0,
    val precipIntensityMax: Double = 0.0,
    val precipIntensityMaxTime: Int = 0,
    val precipProbability: Double = 0.0,
    val precipType: String = "",
    val precipAccumulation: Double = 0.0,
    val pressure: Double = 0.0,
    val summary: String = "",
    val sunriseTime: Int = 0,
    val sunsetTime: Int = 0,
    val temperatureHigh: Double = 0.0,
    val temperatureHighTime: Int = 0,
    val temperatureLow: Double = 0.0,
    val temperatureLowTime: Int = 0,
    val time: Int = 0,
    val uvIndex: Int = 0,
    val uvIndexTime: Int = 0,
    val visibility: Double = 0.0,
    val windBearing: Int = 0,
    val windGust: Double = 0.0,
    val windGustTime: Int = 0,
    val windSpeed: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, and the nullable other is passed through unchanged. The
     * result is a new Daily, since every property is a val and the receiver cannot be altered.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion, so no per-instance copy is
     * ever built.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed by the Message default on first access and then cached for this
     * instance. A copy() produces a new instance, which computes its own size again.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * The companion supplies the type-level entry points that pbandk uses when it has only the
     * class: decoding, the default instance and the descriptor.
     */
    companion object : pbandk.Message.Companion<Daily> {
        /**
         * Built on first use with every property at its default value, then reused for every later
         * access.
         */
        val defaultInstance by lazy { Daily() }
        /**
         * Passes the decoder straight to decodeWithImpl, which builds a Daily from the fields the
         * decoder reads.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = decodeWithImpl(u)

        /**
         * The descriptor is lazy because each field descriptor refers back to it through
         * this@Companion::descriptor. That is a property reference, so it does not read the value
         * while the list is being built, and initialization does not recurse.
         */
        override val descriptor: pbandk.MessageDescriptor<Daily> by lazy {
            // A capacity of 32 matches the number of add calls below, so the list never grows
            // while it is being filled.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Daily, *>>(32)
            fieldsList.apply {
                // Each entry links a name, a wire number, a wire type, a JSON name and a getter.
                // Numbers run from 1 to 32 in the order the properties are declared. The number is
                // what is written on the wire, so changing it breaks compatibility with data
                // already encoded.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "apparentTemperatureHigh", number = 1, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "apparentTemperatureHigh", value = Daily::apparentTemperatureHigh))
                // The descriptor type must match the Kotlin type of the property. Here a Double
                // property pairs with Primitive.Double, an 8-byte fixed-width encoding.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "apparentTemperatureHighTime", number = 2, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "apparentTemperatureHighTime", value = Daily::apparentTemperatureHighTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "apparentTemperatureLow", number = 3, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "apparentTemperatureLow", value = Daily::apparentTemperatureLow))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "apparentTemperatureLowTime", number = 4, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "apparentTemperatureLowTime", value = Daily::apparentTemperatureLowTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "cloudCover", number = 5, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "cloudCover", value = Daily::cloudCover))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "dewPoint", number = 6, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "dewPoint", value = Daily::dewPoint))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "humidity", number = 7, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "humidity", value = Daily::humidity))
                // String fields pair with Primitive.String and are written as length-prefixed
                // UTF-8. An empty string is the default.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "icon", number = 8, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "icon", value = Daily::icon))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "moonPhase", number = 9, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "moonPhase", value = Daily::moonPhase))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "ozone", number = 10, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "ozone", value = Daily::ozone))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipIntensity", number = 11, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "precipIntensity", value = Daily::precipIntensity))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipIntensityMax", number = 12, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "precipIntensityMax", value = Daily::precipIntensityMax))
                // Int properties pair with Primitive.Int32, which uses varint encoding. For
                // example, 1 takes one byte, while any negative value takes ten bytes on the wire.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipIntensityMaxTime", number = 13, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "precipIntensityMaxTime", value = Daily::precipIntensityMaxTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipProbability", number = 14, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "precipProbability", value = Daily::precipProbability))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipType", number = 15, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "precipType", value = Daily::precipType))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "precipAccumulation", number = 16, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "precipAccumulation", value = Daily::precipAccumulation))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure", number = 17, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "pressure", value = Daily::pressure))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "summary", number = 18, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "summary", value = Daily::summary))
                // Both sunriseTime and sunsetTime are Int32. Changing either one to Double would
                // require the property type and this descriptor type to change together.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "sunriseTime", number = 19, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "sunriseTime", value = Daily::sunriseTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "sunsetTime", number = 20, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "sunsetTime", value = Daily::sunsetTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "temperatureHigh", number = 21, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "temperatureHigh", value = Daily::temperatureHigh))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "temperatureHighTime", number = 22, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "temperatureHighTime", value = Daily::temperatureHighTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "temperatureLow", number = 23, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "temperatureLow", value = Daily::temperatureLow))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "temperatureLowTime", number = 24, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "temperatureLowTime", value = Daily::temperatureLowTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "time", number = 25, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "time", value = Daily::time))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "uvIndex", number = 26, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "uvIndex", value = Daily::uvIndex))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "uvIndexTime", number = 27, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "uvIndexTime", value = Daily::uvIndexTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "visibility", number = 28, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "visibility", value = Daily::visibility))
                // windBearing is an Int32 like the other integer fields, so fractional values
                // cannot be represented without changing both the property and the descriptor.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "windBearing", number = 29, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "windBearing", value = Daily::windBearing))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "windGust", number = 30, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "windGust", value = Daily::windGust))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "windGustTime", number = 31, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "windGustTime", value = Daily::windGustTime))
                // This is the last of the 32 entries. A new field needs its own unused number, a
                // matching property in the constructor and a matching entry here.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "windSpeed", number = 32, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "windSpeed", value = Daily::windSpeed))
            }
            // The descriptor combines the package-qualified proto name, the Kotlin class, this
            // companion and the ordered field list into the single object the runtime consults for
            // encoding, decoding and JSON mapping.
            pbandk.MessageDescriptor(
                fullName = "carv_v3.Daily",
                messageClass = Daily::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
