/*
 * Defines a protobuf message with four string fields for a video upload session: its uuid, a skier
 * uuid, a coach uuid and notes. Every field defaults to an empty string, and unrecognised wire
 * fields are kept in unknownFields. The companion builds the descriptor lazily, and that
 * descriptor ties each property to its wire number.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadVideoSession(
    val uuid: String = "",
    val skierUuid: String = "",
    val coachUuid: String = "",
    val notes: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Returns a new UploadVideoSession built by protoMergeImpl, because every field is a read-only
     * val.
     */
    override operator fun plus(other: Message?): UploadVideoSession = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UploadVideoSession> get() = Companion.descriptor
    /**
     * Computes the encoded size on first access and caches it, which holds because no field can
     * change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UploadVideoSession> {
        /**
         * Holds one shared instance with all fields at their defaults, created on first use.
         */
        val defaultInstance by lazy { UploadVideoSession() }
        override fun decodeWith(u: MessageDecoder): UploadVideoSession = UploadVideoSession.decodeWithImpl(u)

        /**
         * Field numbers 1 to 4 are the wire identities, so changing one breaks reading of already
         * encoded data. Each false marks a field outside any oneof, and the last argument is the
         * camelCase JSON name.
         */
        override val descriptor: MessageDescriptor<UploadVideoSession> by lazy {
            MessageDescriptor(
                UploadVideoSession::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        Companion::descriptor,
                        "uuid",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        UploadVideoSession::uuid,
                        false,
                        "uuid"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "skier_uuid",
                        2,
                        FieldDescriptor.Type.Primitive.String(),
                        UploadVideoSession::skierUuid,
                        false,
                        "skierUuid"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "coach_uuid",
                        3,
                        FieldDescriptor.Type.Primitive.String(),
                        UploadVideoSession::coachUuid,
                        false,
                        "coachUuid"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "notes",
                        4,
                        FieldDescriptor.Type.Primitive.String(),
                        UploadVideoSession::notes,
                        false,
                        "notes"
                    )
                )
            )
        }
    }
}
