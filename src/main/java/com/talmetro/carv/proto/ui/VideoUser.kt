/*
 * Holds a user record of four string fields as a pbandk protobuf message, with a companion that
 * supplies the descriptor used for encoding, decoding and JSON mapping. Decoding goes through the
 * companion's decodeWith and merging through plus, and both hand the work to helper
 * implementations. unknownFields keeps any fields read from input that the descriptor does not
 * list.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VideoUser(
    val uuid: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val photoUrl: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combines this message with another through protoMergeImpl, and the result is typed as a
     * VideoUser.
     */
    override operator fun plus(other: Message?): VideoUser = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<VideoUser> get() = Companion.descriptor
    /**
     * Computed on first access and then cached; this holds because every property is a val, so an
     * instance's encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<VideoUser> {
        /**
         * A shared all-defaults instance, created only when it is first requested.
         */
        val defaultInstance: VideoUser by lazy { VideoUser() }
        override fun decodeWith(u: MessageDecoder): VideoUser = VideoUser.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor points back to this property by reference.
         * Numbers 1 to 4 are the wire tags and must stay unchanged so that existing encoded data
         * still decodes into the same fields.
         */
        override val descriptor: MessageDescriptor<VideoUser> by lazy {
            MessageDescriptor(
                messageClass = VideoUser::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = VideoUser.Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = VideoUser::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = VideoUser.Companion::descriptor,
                        name = "first_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "firstName",
                        value = VideoUser::firstName
                    ),
                    FieldDescriptor(
                        messageDescriptor = VideoUser.Companion::descriptor,
                        name = "last_name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "lastName",
                        value = VideoUser::lastName
                    ),
                    FieldDescriptor(
                        messageDescriptor = VideoUser.Companion::descriptor,
                        name = "photo_url",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "photoUrl",
                        value = VideoUser::photoUrl
                    )
                )
            )
        }
    }
}
