/*
 * Defines a protobuf message for the pbandk runtime that holds a timestamp plus optional
 * gyroscope, magnetometer and uncalibrated magnetometer sub-messages. The companion's descriptor
 * pairs each property with its field number, wire type and JSON name, and pbandk's encode, decode
 * and size routines read that table. Merging and decoding are handed to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Unset sub-messages stay null and time defaults to 0.0; unknownFields keeps entries read from
 * input whose numbers are not among the four listed below.
 */
@Export
data class RawCarv(
    val time: Double = 0.0,
    val gyroscope: Gyroscope? = null,
    val magnetometer: Magnetometer? = null,
    val magnetometerUncalibrated: MagnetometerUncalibrated? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Every property is a val, so the size is computed once on first access and reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RawCarv> {
        val defaultInstance by lazy { RawCarv() }
        override fun decodeWith(u: MessageDecoder) = RawCarv.decodeWithImpl(u)

        /**
         * The lazy block lets each FieldDescriptor hold a reference to Companion::descriptor, not
         * its value, so building the table does not recurse into an uninitialised descriptor.
         */
        override val descriptor: MessageDescriptor<RawCarv> by lazy {
            // Field 4 uses the snake_case proto name magnetometer_uncalibrated but the camelCase
            // jsonName magnetometerUncalibrated in JSON.
            MessageDescriptor(
                RawCarv::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = RawCarv::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "gyroscope",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Gyroscope),
                        jsonName = "gyroscope",
                        value = RawCarv::gyroscope
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "magnetometer",
                        number = 3,
                        type = FieldDescriptor.Type.Message(Magnetometer),
                        jsonName = "magnetometer",
                        value = RawCarv::magnetometer
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "magnetometer_uncalibrated",
                        number = 4,
                        type = FieldDescriptor.Type.Message(MagnetometerUncalibrated),
                        jsonName = "magnetometerUncalibrated",
                        value = RawCarv::magnetometerUncalibrated
                    )
                )
            )
        }
    }
}
