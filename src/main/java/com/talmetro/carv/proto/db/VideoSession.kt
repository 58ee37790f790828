/*
 * Defines an immutable protobuf message with three string fields, one boolean flag and a map of
 * unknown fields kept from decoding. The companion object supplies decoding, a shared default
 * instance and a lazily built descriptor that maps each property to its wire number and JSON name.
 * Merging and decoding are delegated to pbandk helper functions.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VideoSession(
    val id: String = "",
    val sessionId: String = "",
    val coachId: String = "",
    val synced: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes through protoMergeImpl, and a null argument is accepted.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access; because every property is a val, the cached value
     * stays valid.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<VideoSession> {
        /**
         * The default instance has empty strings, false and no unknown fields.
         */
        val defaultInstance by lazy { VideoSession() }

        override fun decodeWith(u: MessageDecoder) = VideoSession.decodeWithImpl(u)

        /**
         * Each field refers back to the descriptor through a property reference, because the
         * descriptor value is still being built here.
         */
        override val descriptor: MessageDescriptor<VideoSession> by lazy {
            // Numbers 1 to 4 are the protobuf wire tags, so changing one breaks reading of data
            // already encoded; the proto names are snake_case, while the JSON names are camelCase.
            val fields = arrayListOf<FieldDescriptor<VideoSession, *>>(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "id",
                    value = VideoSession::id
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "session_id",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "sessionId",
                    value = VideoSession::sessionId
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "coach_id",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "coachId",
                    value = VideoSession::coachId
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "synced",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "synced",
                    value = VideoSession::synced
                )
            )
            MessageDescriptor(
                messageClass = VideoSession::class,
                messageCompanion = this@Companion,
                fields = fields
            )
        }
    }
}
