/*
 * Defines an immutable pbandk protobuf request message with one string field, uuid, as field
 * number 1. Encoding, decoding, merging and sizing go through generic pbandk helpers, which read
 * the field layout from the companion's lazily built descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DownloadVideoReq(
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {


    /**
     * Computed once on first access and then cached, which holds only because every property of
     * this data class is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<DownloadVideoReq>
        get() = Companion.descriptor

    companion object : Message.Companion<DownloadVideoReq> {

        val defaultInstance by lazy { DownloadVideoReq() }

        /**
         * Each field descriptor gets a reference to this property rather than its value, so it can
         * point back to the message without forcing the descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<DownloadVideoReq> by lazy {
            MessageDescriptor(
                messageClass = DownloadVideoReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "uuid",
                        value = DownloadVideoReq::uuid
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): DownloadVideoReq = decodeWithImpl(u)
    }
}
