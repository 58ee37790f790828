/*
 * Hourly is an immutable protobuf message for pbandk that holds nineteen numeric and text readings
 * plus any fields the decoder did not recognise. Each property maps to one numbered protobuf field
 * through the descriptor that the companion object builds lazily. Decoding goes through the
 * companion's decodeWith, and merging goes through plus; both hand off to the generated helpers
 * decodeWithImpl and protoMergeImpl. Every instance returns the companion's single descriptor, so
 * the field table is built at most once per process.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Hourly(
    val apparentTemperature: Double = 0.0,
    val cloudCover: Double = 0.0,
    val dewPoint: Double = 0.0,
    val humidity: Double = 0.0,
    val icon: String = "",
    val ozone: Double = 0.0,
    val precipIntensity: Double = 0.0,
    val precipProbability: Double = 0.0,
    val precipType: String = "",
    val precipAccumulation: Double = 0.0,
    val pressure: Double = 0.0,
    val summary: String = "",
    val temperature: Double = 0.0,
    val time: Int = 0,
    val uvIndex: Double = 0.0,
    val visibility: Double = 0.0,
    val windBearing: Int = 0,
    val windGust: Double = 0.0,
    val windSpeed: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated entirely to protoMergeImpl. The parameter is a nullable pbandk.Message,
     * so callers may pass null or a message of another type, and protoMergeImpl decides how to
     * handle that.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * This redirects to the companion, so all Hourly instances share one descriptor object instead
     * of each building its own field list.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed once per instance by the default pbandk.Message logic and then
     * cached. Every property is a val, so the cached number stays correct for that instance. A
     * copy() produces a new instance with its own uncomputed cache.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<Hourly> {
        /**
         * The default instance has every Double at 0.0, both Ints at 0, every String at "" and no
         * unknown fields. It is created only when first read.
         */
        val defaultInstance by lazy { Hourly() }
        /**
         * Decoding is delegated to decodeWithImpl. This is the entry point pbandk uses when it
         * reads Hourly bytes.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = Hourly.decodeWithImpl(u)

        /**
         * Each FieldDescriptor below receives this@Companion::descriptor as a property reference,
         * not as a value. Reading descriptor directly inside its own lazy initializer would
         * re-enter the initializer before it finished, so the reference defers that lookup until
         * after construction.
         */
        override val descriptor: pbandk.MessageDescriptor<Hourly> by lazy {
            // The initial capacity of 19 equals the number of fields appended below, so the list
            // never has to grow while it is being filled.
            val fields = ArrayList<pbandk.FieldDescriptor<Hourly, *>>(19)
            fields.apply {
                // The number is the protobuf wire tag and jsonName is the JSON key. Changing
                // either one makes previously encoded data read into the wrong field or be dropped
                // into unknownFields. The value reference is how pbandk reads the property when it
                // encodes.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "apparentTemperature",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "apparentTemperature",
                    value = Hourly::apparentTemperature
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "cloudCover",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "cloudCover",
                    value = Hourly::cloudCover
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "dewPoint",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "dewPoint",
                    value = Hourly::dewPoint
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "humidity",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "humidity",
                    value = Hourly::humidity
                )
                // icon is one of three String fields, along with precipType and summary. With
                // proto3 defaults, "" is what a decoded message holds when the field is absent.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "icon",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "icon",
                    value = Hourly::icon
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "ozone",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "ozone",
                    value = Hourly::ozone
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "precipIntensity",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "precipIntensity",
                    value = Hourly::precipIntensity
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "precipProbability",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "precipProbability",
                    value = Hourly::precipProbability
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "precipType",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "precipType",
                    value = Hourly::precipType
                )
                // The tags follow declaration order, so precipAccumulation gets 10 right after
                // precipType at 9. New fields have to take tags above 19 to keep existing ones
                // stable.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "precipAccumulation",
                    number = 10,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "precipAccumulation",
                    value = Hourly::precipAccumulation
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "pressure",
                    number = 11,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "pressure",
                    value = Hourly::pressure
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "summary",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "summary",
                    value = Hourly::summary
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "temperature",
                    number = 13,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "temperature",
                    value = Hourly::temperature
                )
                // time is encoded as a signed 32-bit Int32, matching the Kotlin Int property, so
                // it cannot carry values above 2147483647 or below -2147483648.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "time",
                    number = 14,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "time",
                    value = Hourly::time
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "uvIndex",
                    number = 15,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "uvIndex",
                    value = Hourly::uvIndex
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "visibility",
                    number = 16,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "visibility",
                    value = Hourly::visibility
                )
                // windBearing is the only field besides time that uses Int32 rather than Double,
                // so fractional values cannot be stored here.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "windBearing",
                    number = 17,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "windBearing",
                    value = Hourly::windBearing
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "windGust",
                    number = 18,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "windGust",
                    value = Hourly::windGust
                )
                // windSpeed is the nineteenth and last entry, which fills the capacity reserved
                // above.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "windSpeed",
                    number = 19,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "windSpeed",
                    value = Hourly::windSpeed
                )
            }
            // The MessageDescriptor ties together the Kotlin class, the companion (which pbandk
            // uses to decode) and the completed field list. It becomes the value that every
            // instance's descriptor property returns.
            pbandk.MessageDescriptor(
                Hourly::class,
                this,
                fields
            )
        }
    }
}
