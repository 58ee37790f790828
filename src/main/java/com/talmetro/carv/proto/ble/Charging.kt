/*
 * Defines a protobuf message carrying one float field, current, with field number 1, plus pbandk
 * descriptors that drive its encoding, decoding and merging. Fields not in this schema are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.ble

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Charging(
    val current: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access and then cached, which holds because every field
     * is an immutable val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Charging> {
        val defaultInstance by lazy { Charging() }

        override fun decodeWith(u: MessageDecoder) = Charging.decodeWithImpl(u)

        /**
         * This is lazy so that the field descriptor can refer back to this descriptor through a
         * property reference without an initialization cycle.
         */
        override val descriptor: MessageDescriptor<Charging> by lazy {
            MessageDescriptor(
                messageClass = Charging::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "current",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "current",
                        value = Charging::current
                    )
                )
            )
        }
    }
}
