/*
 * Defines a protobuf message on the pbandk runtime that holds one string field, id, tagged as
 * field 1 with JSON name id. Merging and decoding are handed to protoMergeImpl and decodeWithImpl.
 * The companion's lazily built descriptor tells the runtime how to read and write the field.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SessionKey(
    val id: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SessionKey> get() = Companion.descriptor
    /**
     * Size is computed on first access and then cached, which holds because every field is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SessionKey> {
        val defaultInstance by lazy { SessionKey() }
        override fun decodeWith(u: MessageDecoder) = SessionKey.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SessionKey> by lazy {
            MessageDescriptor(
                SessionKey::class,
                SessionKey.Companion,
                listOf<pbandk.FieldDescriptor<SessionKey, *>>(
                    FieldDescriptor(
                        messageDescriptor = SessionKey.Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = SessionKey::id
                    )
                )
            )
        }
    }
}
