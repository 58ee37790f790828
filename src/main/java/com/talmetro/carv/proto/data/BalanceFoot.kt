/*
 * Defines a protobuf message for the pbandk runtime that holds a list of double force values. The
 * companion's descriptor tells pbandk how to encode, decode and map the field to JSON. Merging and
 * decoding are handed to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class BalanceFoot(
    val force: List<Double> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = BalanceFoot.descriptor
    /**
     * The size is computed on first use and then cached, which holds only because every field is
     * an immutable val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<BalanceFoot> {
        val defaultInstance by lazy { BalanceFoot() }
        override fun decodeWith(u: MessageDecoder) = BalanceFoot.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<BalanceFoot> by lazy {
            MessageDescriptor(
                messageClass = BalanceFoot::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "force",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "force",
                        value = BalanceFoot::force
                    )
                )
            )
        }
    }
}
