/*
 * Holds one hour of weather readings as an immutable protobuf message built on pbandk. Each
 * reading is a constructor property defaulting to the proto3 zero value (0.0, 0 or an empty
 * string). The companion's descriptor maps every property to a field number, a wire type and a
 * JSON name, and pbandk reads that table to encode, decode, size and print the message. Decoding
 * starts at Companion.decodeWith and merging at plus, and both hand their work to helpers that are
 * not members of this class.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The property defaults match proto3 zero values, which are not written on the wire, so Hourly()
 * and a message decoded from zero bytes hold the same field values. As a data class, equals and
 * copy also cover unknownFields. That map collects entries whose field numbers are not listed in
 * the descriptor.
 */
@Export
data class Hourly(
    val apparentTemperature: Double = 0.0,
    val cloudCover: Double = 0.0,
    val dewPoint: Double = 0.0,
    val humidity: Double = 0.0,
    val icon: kotlin.String = "",
    val ozone: Double = 0.0,
    val precipIntensity: Double = 0.0,
    val precipProbability: Double = 0.0,
    val precipType: kotlin.String = "",
    val precipAccumulation: Double = 0.0,
    val pressure: Double = 0.0,
    val summary: kotlin.String = "",
    val temperature: Double = 0.0,
    val time: Int = 0,
    val uvIndex: Double = 0.0,
    val visibility: Double = 0.0,
    val windBearing: Int = 0,
    val windGust: Double = 0.0,
    val windSpeed: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * This is the merge operator that Message requires, and all the work is done by
     * protoMergeImpl. Every property is a val, so the merge cannot reassign fields of this
     * instance.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed once, on first access, by Message's default implementation and then
     * reused. Caching it is valid because no property can be reassigned after construction. A
     * copy() is a new instance, so it gets its own lazy and recomputes.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * The getter reads the companion's single descriptor, so every Hourly shares one field table
     * that is built only once.
     */
    override val descriptor get() = Companion.descriptor
    
    /**
     * This companion is the Message.Companion that pbandk uses to find the descriptor and the
     * decode entry point for this type without an instance.
     */
    companion object : Message.Companion<Hourly> {
        
        /**
         * This is built on first use with every field at its default and reused after that. It
         * compares equal to any Hourly constructed with no arguments.
         */
        val defaultInstance by lazy { Hourly() }
        
        /**
         * Decoding goes through decodeWithImpl, which is not a member of this class. It returns a
         * new Hourly built from the fields the decoder supplies.
         */
        override fun decodeWith(u: MessageDecoder): Hourly = Hourly.decodeWithImpl(u)
        
        /**
         * The descriptor is lazy because each FieldDescriptor points back to it through
         * this::descriptor. That is a property reference, not the value itself, so building the
         * list does not read a descriptor that is still unfinished. The number on each entry is
         * what identifies the field on the wire. A Kotlin property can be renamed if its number
         * stays, but changing or reusing a number breaks reading of data encoded earlier.
         */
        override val descriptor: MessageDescriptor<Hourly> by lazy {
            // The entries follow field numbers 1 to 19, and each one ties a name, number, type,
            // JSON name and getter together. The wire tag is (number << 3) | wireType. For
            // example, temperature, number 13, is a Double sent as fixed64 (wire type 1), giving
            // (13 << 3) | 1 = 105. The field time, number 14, is an Int32 sent as a varint (wire
            // type 0), giving 112. Only time and windBearing use Int32; icon, precipType and
            // summary are strings, and all the other fields are doubles.
            MessageDescriptor(
                messageClass = Hourly::class,
                messageCompanion = this,
                fields =
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "apparentTemperature",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "apparentTemperature",
                        value = Hourly::apparentTemperature
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cloudCover",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "cloudCover",
                        value = Hourly::cloudCover
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "dewPoint",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "dewPoint",
                        value = Hourly::dewPoint
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "humidity",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "humidity",
                        value = Hourly::humidity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "icon",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "icon",
                        value = Hourly::icon
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ozone",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "ozone",
                        value = Hourly::ozone
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "precipIntensity",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipIntensity",
                        value = Hourly::precipIntensity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "precipProbability",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipProbability",
                        value = Hourly::precipProbability
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "precipType",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "precipType",
                        value = Hourly::precipType
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "precipAccumulation",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "precipAccumulation",
                        value = Hourly::precipAccumulation
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pressure",
                        number = 11,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "pressure",
                        value = Hourly::pressure
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 12,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Hourly::summary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "temperature",
                        number = 13,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "temperature",
                        value = Hourly::temperature
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 14,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "time",
                        value = Hourly::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uvIndex",
                        number = 15,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "uvIndex",
                        value = Hourly::uvIndex
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "visibility",
                        number = 16,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "visibility",
                        value = Hourly::visibility
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "windBearing",
                        number = 17,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "windBearing",
                        value = Hourly::windBearing
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "windGust",
                        number = 18,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "windGust",
                        value = Hourly::windGust
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "windSpeed",
                        number = 19,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "windSpeed",
                        value = Hourly::windSpeed
                    )
                )
            )
        }
    }
    
}
