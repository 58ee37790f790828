/*
 * Defines a protobuf message with one string field, uuid, as field number 1, for the pbandk
 * runtime. The companion's lazily built descriptor lists that field so the runtime can encode it,
 * decode it and map it to JSON by the name uuid. Parsing goes through decodeWith to
 * decodeWithImpl, and the plus operator passes merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DownloadReq(
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DownloadReq> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached; every property is a val, so
     * the cached size stays valid for the instance.
     */
    override val protoSize by lazy { super<Message>.protoSize }

    companion object : Message.Companion<DownloadReq> {
        val defaultInstance by lazy { DownloadReq() }
        override fun decodeWith(u: MessageDecoder): DownloadReq = DownloadReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DownloadReq> by lazy {
            MessageDescriptor(
                messageClass = DownloadReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = DownloadReq::uuid,
                        jsonName = "uuid"
                    )
                )
            )
        }
    }
}
