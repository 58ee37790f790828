/*
 * Defines a pbandk protobuf message with two string fields, key as number 1 and apiKey as number
 * 2, both defaulting to empty strings. The companion's lazily built descriptor ties each field
 * number to its proto name, JSON name, type and property getter, and decoding and merging go
 * through the decodeWithImpl and protoMergeImpl helpers.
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
data class PresignedS3GetReq(
    val key: String = "",
    val apiKey: String = "",
    override val unknownFields: Map<Int,UnknownField> = emptyMap()
): Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance on first use, which holds because every property is a val.
     */
    override val protoSize by lazy { super<Message>.protoSize }

    companion object: Message.Companion<PresignedS3GetReq> {
        val defaultInstance by lazy { PresignedS3GetReq() }

        override fun decodeWith(u: MessageDecoder) = PresignedS3GetReq.decodeWithImpl(u)
        /**
         * Built on first access; each field points back through the property reference
         * this::descriptor, so the descriptor is not read during its own construction.
         */
        override val descriptor: MessageDescriptor<PresignedS3GetReq> by lazy {
            MessageDescriptor(
                messageClass = PresignedS3GetReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "key",
                        value = PresignedS3GetReq::key
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "api_key",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "apiKey",
                        value = PresignedS3GetReq::apiKey
                    )
                )
            )
        }

    }
}
