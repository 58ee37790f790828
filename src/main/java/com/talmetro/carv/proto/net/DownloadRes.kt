/*
 * Defines a protobuf message with an optional SessionUser message as field 1 and raw session bytes
 * as field 2, both read and written by the pbandk runtime through the companion's descriptor.
 * Parsing goes through decodeWith to decodeWithImpl, and merging goes through plus to
 * protoMergeImpl. The descriptor is built lazily and passes this::descriptor to each field, so
 * every field can refer back to its owning message.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DownloadRes(
    val user: SessionUser? = null,
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DownloadRes> get() = Companion.descriptor
    override val protoSize by lazy { super<Message>.protoSize }

    companion object : Message.Companion<DownloadRes> {
        /**
         * Built on first use: user is null and session is ByteArr.empty, which match the
         * constructor defaults.
         */
        val defaultInstance by lazy { DownloadRes() }
        override fun decodeWith(u: MessageDecoder): DownloadRes = DownloadRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DownloadRes> by lazy {
            MessageDescriptor(
                messageClass = DownloadRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(SessionUser),
                        value = DownloadRes::user,
                        jsonName = "user"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        value = DownloadRes::session,
                        jsonName = "session"
                    )
                )
            )
        }
    }
}
