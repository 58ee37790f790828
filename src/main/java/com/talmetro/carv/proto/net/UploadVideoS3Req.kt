/*
 * Defines a protobuf request message with four string fields on the pbandk runtime. The
 * companion's descriptor ties each Kotlin property to its field number, wire type and JSON name,
 * and pbandk works from that descriptor to encode, decode and size the message. decodeWith hands
 * parsing to decodeWithImpl, and plus hands merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadVideoS3Req(
    val uuid: String = "",
    val skierUuid: String = "",
    val coachUuid: String = "",
    val notes: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UploadVideoS3Req> get() = Companion.descriptor
    /**
     * Computed once on first access and then cached; this holds only because every property is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<UploadVideoS3Req> {
        /**
         * One all-default instance, created on first use and shared.
         */
        val defaultInstance: UploadVideoS3Req by lazy { UploadVideoS3Req() }
        override fun decodeWith(u: MessageDecoder) = UploadVideoS3Req.decodeWithImpl(u)

        /**
         * Each FieldDescriptor points back through the property reference this::descriptor, so it
         * can be built while this lazy value is still being set up. Numbers 1 to 4 are the wire
         * tags, so changing one breaks reading of already encoded data. jsonName is the camelCase
         * form of name, as in skier_uuid and skierUuid.
         */
        override val descriptor: MessageDescriptor<UploadVideoS3Req> by lazy {
            MessageDescriptor(
                messageClass = UploadVideoS3Req::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = UploadVideoS3Req::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skier_uuid",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skierUuid",
                        value = UploadVideoS3Req::skierUuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "coach_uuid",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "coachUuid",
                        value = UploadVideoS3Req::coachUuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "notes",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "notes",
                        value = UploadVideoS3Req::notes
                    )
                )
            )
        }
    }
}
