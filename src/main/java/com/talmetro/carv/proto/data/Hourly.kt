/*
 * Defines an immutable protobuf message for the pbandk library that carries one hourly weather
 * record. It has sixteen Double fields, three String fields (icon, precipType, summary) and two
 * Int32 fields (time, windBearing). Encoding, decoding and merging are driven by the descriptor in
 * the companion object, which maps each field number to a property getter. Merging and decoding
 * hand off to protoMergeImpl and decodeWithImpl, and the encoded size is computed on first use and
 * then kept.
 */
package com.talmetro.carv.proto.data

/**
 * Every constructor parameter defaults to zero or an empty string, which are the proto3 default
 * values, so a field that is missing from the input decodes to these values. A field that was
 * explicitly sent as zero decodes to the same values, so the two cases cannot be told apart. The
 * unknownFields map keeps, by field number, any tags this class does not declare, so they are not
 * dropped when a message passes through it.
 */
@pbandk.Export
data class Hourly(
    val apparentTemperature: kotlin.Double = 0.0,
    val cloudCover: kotlin.Double = 0.0,
    val dewPoint: kotlin.Double = 0.0,
    val humidity: kotlin.Double = 0.0,
    val icon: kotlin.String = "",
    val ozone: kotlin.Double = 0.0,
    val precipIntensity: kotlin.Double = 0.0,
    val precipProbability: kotlin.Double = 0.0,
    val precipType: kotlin.String = "",
    val precipAccumulation: kotlin.Double = 0.0,
    val pressure: kotlin.Double = 0.0,
    val summary: kotlin.String = "",
    val temperature: kotlin.Double = 0.0,
    val time: kotlin.Int = 0,
    val uvIndex: kotlin.Double = 0.0,
    val visibility: kotlin.Double = 0.0,
    val windBearing: kotlin.Int = 0,
    val windGust: kotlin.Double = 0.0,
    val windSpeed: kotlin.Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging returns a new Hourly instead of changing this one, because every property is a val.
     * The result comes from protoMergeImpl, so any change to how fields from other are combined
     * belongs there.
     */
    override operator fun plus(other: pbandk.Message?): Hourly = protoMergeImpl(other)
    /**
     * Each instance returns the companion's descriptor, so all Hourly objects share one field
     * table. It is built once, not once per message.
     */
    override val descriptor: pbandk.MessageDescriptor<Hourly> get() = Companion.descriptor
    /**
     * The size is computed once per instance by the inherited calculation, then stored. Keeping
     * the stored value is correct only because every field is a val and the encoded size cannot
     * change after construction. Adding a mutable field would leave this cached size stale.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * The companion implements Message.Companion<Hourly>, so the class itself can be passed
     * wherever pbandk needs a factory that decodes Hourly values.
     */
    companion object : pbandk.Message.Companion<Hourly> {
        /**
         * This is a single all-default instance, created on first access and shared by every
         * caller that asks for it. It is equal to Hourly() because a data class compares by its
         * properties.
         */
        val defaultInstance: Hourly by lazy { Hourly() }
        /**
         * Decoding is handed to decodeWithImpl, which reads from the supplied decoder and builds
         * the Hourly. Any change to the field list below therefore changes what it accepts.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): Hourly = Hourly.decodeWithImpl(u)
        /**
         * The descriptor is built lazily because each FieldDescriptor refers back to it. Passing
         * this@Companion::descriptor as a property reference, not its value, lets those entries
         * point at the descriptor before the lazy initializer has finished, so building it does
         * not recurse.
         */
        override val descriptor: pbandk.MessageDescriptor<Hourly> by lazy {
            // Field numbers 1 through 19 are the wire tags, and each is paired with the property
            // getter used during encoding. Renumbering a field or changing its type, for example
            // time from Int32 to Double, changes how existing encoded data is read. Each jsonName
            // equals its property name, so JSON keys are the camelCase names such as
            // precipProbability. Types follow the property declarations: Primitive.String for
            // icon, precipType and summary, Primitive.Int32 for time and windBearing, and
            // Primitive.Double for the others.
            pbandk.MessageDescriptor(
                messageClass = Hourly::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "apparentTemperature",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "apparentTemperature",
                        value = Hourly::apparentTemperature
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cloudCover",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "cloudCover",
                        value = Hourly::cloudCover
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "dewPoint",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "dewPoint",
                        value = Hourly::dewPoint
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "humidity",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "humidity",
                        value = Hourly::humidity
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "icon",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "icon",
                        value = Hourly::icon
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ozone",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "ozone",
                        value = Hourly::ozone
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "precipIntensity",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipIntensity",
                        value = Hourly::precipIntensity
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "precipProbability",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipProbability",
                        value = Hourly::precipProbability
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "precipType",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "precipType",
                        value = Hourly::precipType
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "precipAccumulation",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipAccumulation",
                        value = Hourly::precipAccumulation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pressure",
                        number = 11,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "pressure",
                        value = Hourly::pressure
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "summary",
                        number = 12,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Hourly::summary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "temperature",
                        number = 13,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "temperature",
                        value = Hourly::temperature
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 14,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "time",
                        value = Hourly::time
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uvIndex",
                        number = 15,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "uvIndex",
                        value = Hourly::uvIndex
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "visibility",
                        number = 16,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "visibility",
                        value = Hourly::visibility
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "windBearing",
                        number = 17,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "windBearing",
                        value = Hourly::windBearing
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "windGust",
                        number = 18,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "windGust",
                        value = Hourly::windGust
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "windSpeed",
                        number = 19,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "windSpeed",
                        value = Hourly::windSpeed
                    )
                )
            )
        }
    }
}
