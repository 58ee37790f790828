/*
 * Models a protobuf message with three string fields, uuid, video and notes, numbered 1 to 3, on
 * the pbandk runtime. Decoding, merging and size are handed to pbandk through the companion, whose
 * lazily built descriptor lists each field's number, type, JSON name and getter. Fields the
 * descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VideoSession(
    val uuid: String = "",
    val video: String = "",
    val notes: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once on first access and then cached, which holds because every property is a val
     * and cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Each instance reports the one descriptor shared through the companion.
     */
    override val descriptor get() = VideoSession.descriptor
    companion object : Message.Companion<VideoSession> {
        /**
         * Built on first use and shared, with all three strings at their default values.
         */
        val defaultInstance by lazy { VideoSession() }
        override fun decodeWith(u: MessageDecoder): VideoSession = VideoSession.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<VideoSession> by lazy {
            // The capacity of 3 matches the three fields added below.
            val fieldsList = ArrayList<FieldDescriptor<VideoSession, *>>(3)
            fieldsList.apply {
                // The field refers back to its message through a property reference rather than a
                // read value, so it can be built while the enclosing lazy descriptor is still
                // initializing.
                add(
                    FieldDescriptor<VideoSession, String>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = VideoSession::uuid
                    )
                )
                add(
                    FieldDescriptor<VideoSession, String>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "video",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "video",
                        value = VideoSession::video
                    )
                )
                add(
                    FieldDescriptor<VideoSession, String>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "notes",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "notes",
                        value = VideoSession::notes
                    )
                )
            }
            // Ties the field list to the VideoSession class and to this companion, which supplies
            // decodeWith to pbandk.
            MessageDescriptor(
                messageClass = VideoSession::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
