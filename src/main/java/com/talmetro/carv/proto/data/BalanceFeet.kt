/*
 * Models a protobuf message holding a repeated list of BalanceFoot messages. pbandk merges,
 * decodes and encodes it through the companion's lazily built descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The foot list defaults to empty, and an empty repeated field writes nothing when encoded.
 */
@Export
data class BalanceFeet(
    val foot: List<BalanceFoot> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached on first read, which is sound because both properties are vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<BalanceFeet> {
        val defaultInstance by lazy { BalanceFeet() }
        override fun decodeWith(u: MessageDecoder) = BalanceFeet.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<BalanceFeet> by lazy {
            // Messages cannot be packed, so each BalanceFoot is written as its own
            // length-delimited entry under field 1.
            MessageDescriptor(
                BalanceFeet::class,
                BalanceFeet,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "foot",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(BalanceFoot)),
                        jsonName = "foot",
                        value = BalanceFeet::foot
                    )
                )
            )
        }
    }
}
