/*
 * Describes a protobuf message, built on pbandk, that groups video sessions into unsynced
 * sections, one optional skier section and a list of coach sections. The companion's descriptor
 * links each property to its field number, and decoding and merging both go through it.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VideoSessions(
    val unsynced: List<VideoSessionSection> = emptyList(),

    val skier: SkierVideoSessionSection? = null,

    val coach: List<SkierVideoSessionSection> = emptyList(),

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Computed on first access and then cached; this holds because every property is a val and
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<VideoSessions>
        get() = Companion.descriptor

    companion object : Message.Companion<VideoSessions> {

        /**
         * A shared instance with empty lists, a null skier and no unknown fields.
         */
        val defaultInstance: VideoSessions by lazy { VideoSessions() }

        override fun decodeWith(u: MessageDecoder): VideoSessions = decodeWithImpl(u)

        /**
         * Field numbers 1 to 3 are the wire identity of each property, so renumbering one breaks
         * reading of data encoded earlier.
         */
        override val descriptor: MessageDescriptor<VideoSessions> by lazy {
            MessageDescriptor(
                VideoSessions::class, Companion, listOf(
                    FieldDescriptor(this::descriptor, "unsynced", 1,
                        FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(VideoSessionSection.Companion)), VideoSessions::unsynced,
                        jsonName = "unsynced"),
                    FieldDescriptor(this::descriptor, "skier", 2,
                        FieldDescriptor.Type.Message(SkierVideoSessionSection.Companion), VideoSessions::skier,
                        jsonName = "skier"),
                    FieldDescriptor(this::descriptor, "coach", 3,
                        FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(SkierVideoSessionSection.Companion)), VideoSessions::coach,
                        jsonName = "coach")
                )
            )
        }

    }

}
