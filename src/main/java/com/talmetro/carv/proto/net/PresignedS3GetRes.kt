/*
 * Defines a pbandk protobuf message with one string field, url, as number 1, defaulting to an
 * empty string. Its companion supplies the descriptor and decoder pbandk uses for the message,
 * with decoding and merging handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
data class PresignedS3GetRes(
    val url: String = "",
    override val unknownFields: Map<Int,UnknownField> = emptyMap()
): Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached per instance, which holds because url and unknownFields are vals.
     */
    override val protoSize by lazy { super<Message>.protoSize }

    companion object: Message.Companion<PresignedS3GetRes> {
        val defaultInstance by lazy { PresignedS3GetRes() }

        override fun decodeWith(u: MessageDecoder) = PresignedS3GetRes.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<PresignedS3GetRes> by lazy {
            // Since hasPresence is false, an empty url cannot be told apart from a field that was
            // never set.
            MessageDescriptor(
                messageClass = PresignedS3GetRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "url",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "url",
                        value = PresignedS3GetRes::url
                    )
                )
            )
        }

    }
}
