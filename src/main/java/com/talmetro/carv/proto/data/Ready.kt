/*
 * Defines a protobuf message for the pbandk runtime that carries one string field, path, as field
 * number 1, plus any unknown fields kept from decoding. The companion's descriptor describes that
 * field and ties the class to its companion, while decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Ready(
    val path: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which holds because both properties are vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Ready> {
        val defaultInstance by lazy { Ready() }

        override fun decodeWith(u: MessageDecoder) = Ready.decodeWithImpl(u)

        /**
         * Built lazily so the field descriptor can refer back to it through this::descriptor.
         */
        override val descriptor: MessageDescriptor<Ready> by lazy {
            MessageDescriptor(
                messageClass = Ready::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "path",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "path",
                        value = Ready::path
                    )
                )
            )
        }
    }
}
