/*
 * Defines a protobuf message on the pbandk runtime that holds two optional S3Put values, session
 * and video, as fields 1 and 2. The companion's descriptor ties each field number and JSON name to
 * its property.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadVideoS3MetaRes(
    val session: S3Put? = null,
    val video: S3Put? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<UploadVideoS3MetaRes> {
        /**
         * Built once on first access, with both fields null and no unknown fields.
         */
        val defaultInstance: UploadVideoS3MetaRes by lazy { UploadVideoS3MetaRes() }
        override fun decodeWith(u: MessageDecoder): UploadVideoS3MetaRes = UploadVideoS3MetaRes.decodeWithImpl(u)

        /**
         * Lazy, so it is built on first use; each field descriptor refers back to it through
         * this::descriptor.
         */
        override val descriptor: MessageDescriptor<UploadVideoS3MetaRes> by lazy {
            MessageDescriptor(
	            messageClass = UploadVideoS3MetaRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session",
                        number = 1,
                        type = FieldDescriptor.Type.Message(S3Put.Companion),
	                    value = UploadVideoS3MetaRes::session,
                        jsonName = "session"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 2,
                        type = FieldDescriptor.Type.Message(S3Put.Companion),
	                    value = UploadVideoS3MetaRes::video,
                        jsonName = "video"
                    )
                )
            )
        }
    }
    /**
     * Merging with another message is handed to protoMergeImpl.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UploadVideoS3MetaRes>
        get() = UploadVideoS3MetaRes.descriptor
    /**
     * Computed once per instance, because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
