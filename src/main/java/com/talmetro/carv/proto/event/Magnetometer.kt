/*
 * Holds a protobuf message with three float readings x, y and z, each defaulting to 0.0, plus any
 * unknown fields carried through from the wire. The pbandk runtime works with the message through
 * the companion's descriptor, which lists the three fields. The companion also exposes a default
 * instance and a decoder entry point.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Magnetometer(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl, and the parameter allows a null
     * argument.
     */
    override operator fun plus(other: Message?): Magnetometer = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Magnetometer> get() = Companion.descriptor
    /**
     * Caching the size is sound because every property is a val, so the size cannot change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Magnetometer> {
        val defaultInstance: Magnetometer by lazy { Magnetometer() }
        override fun decodeWith(u: MessageDecoder): Magnetometer = Magnetometer.decodeWithImpl(u)

        /**
         * The descriptor is lazy because each field descriptor points back to it through
         * this::descriptor.
         */
        override val descriptor: MessageDescriptor<Magnetometer> by lazy {
            // Fields 1, 2 and 3 are the wire tag numbers, and each JSON name is the same as its
            // field name.
            MessageDescriptor(
                messageClass = Magnetometer::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "x",
                        value = Magnetometer::x
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "y",
                        value = Magnetometer::y
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "z",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "z",
                        value = Magnetometer::z
                    )
                )
            )
        }
    }
}
