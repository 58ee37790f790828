/*
 * Models a protobuf response message, built on pbandk, that carries one bytes field, session,
 * under field number 2. Decoding goes through the companion's decodeWith, and the lazily built
 * descriptor describes the field for generic encoding and JSON.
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
data class UploadVideoS3Res(
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The encoded size is computed on first access and then cached, which holds because every
     * field is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UploadVideoS3Res> {
        /**
         * One shared empty instance, created on first use, with an empty session.
         */
        val defaultInstance: UploadVideoS3Res by lazy { UploadVideoS3Res() }
        override fun decodeWith(u: MessageDecoder) = UploadVideoS3Res.decodeWithImpl(u)

        /**
         * The descriptor is lazy because its field entry refers back to this::descriptor. The
         * number 2 must match the tag that peers use on the wire.
         */
        override val descriptor: MessageDescriptor<UploadVideoS3Res> by lazy {
            MessageDescriptor(
                messageClass = UploadVideoS3Res::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "session",
                        value = UploadVideoS3Res::session
                    )
                )
            )
        }
    }

    /**
     * Each instance returns the companion's shared descriptor.
     */
    override val descriptor: MessageDescriptor<UploadVideoS3Res>
        get() = UploadVideoS3Res.descriptor
}
