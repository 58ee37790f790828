/*
 * Defines a pbandk protobuf message that carries a Side enum and a double time. The companion
 * builds a descriptor once, naming each field by wire number and property accessor. Decoding and
 * merging are delegated to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Toepress(
    val side: Side = Side.fromValue(0),
    val time: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Toepress.descriptor
    /**
     * The encoded size is computed on first read and then reused, which relies on every property
     * being a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Toepress> {
        val defaultInstance by lazy { Toepress() }
        override fun decodeWith(u: MessageDecoder) = Toepress.decodeWithImpl(u)

        /**
         * The fields refer back through this::descriptor, so building them does not need the
         * finished descriptor.
         */
        override val descriptor: MessageDescriptor<Toepress> by lazy {
            MessageDescriptor(
                messageClass = Toepress::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "side",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(Side),
                        jsonName = "side",
                        value = Toepress::side

                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Toepress::time

                    )
                )
            )
        }
    }
}
