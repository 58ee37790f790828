/*
 * Defines an immutable protobuf message for a user record on the pbandk runtime. Its nine proto3
 * scalar fields default to "" and false, matching the proto3 zero values, and unknownFields keeps
 * unrecognised fields seen while decoding. Encoding, merging and JSON all rely on the companion's
 * lazily built descriptor, which maps each property to its wire number, proto name and JSON name.
 * Decoding enters through the companion's decodeWith.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class User(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val preferredName: String = "",
    val photoUrl: String = "",
    val email: String = "",
    val sessionToken: String = "",
    val completedTraining: Boolean = false,
    val visibleOnLeaderboard: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging returns a new User instead of changing either side, and the signature accepts null;
     * the work is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?): User = protoMergeImpl(other)
    /**
     * Every instance returns the single companion descriptor, so field metadata is built once for
     * the class rather than for each object.
     */
    override val descriptor: MessageDescriptor<User> get() = Companion.descriptor
    /**
     * The encoded size is computed on first read and then cached. This is sound only because every
     * property is a val, and copy() yields a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Serves as the Message.Companion factory, so decoding is reached through User.decodeWith or
     * through the descriptor's messageCompanion.
     */
    companion object : Message.Companion<User> {
        /**
         * One shared all-defaults User, created on first access, with every string empty and both
         * flags false.
         */
        val defaultInstance: User by lazy { User() }
        override fun decodeWith(u: MessageDecoder): User = User.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor takes this::descriptor as a property reference
         * instead of its value. This lets each field point back at the enclosing descriptor
         * without reading it while it is still being constructed.
         */
        override val descriptor: MessageDescriptor<User> by lazy {
            // Numbers 1 to 9 are the wire tags, so changing a number or a type breaks already
            // encoded data. jsonName gives the camelCase key, so session_token is written as
            // sessionToken.
            MessageDescriptor(
                messageClass = User::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = User::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "first_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "firstName",
                        value = User::firstName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "lastName",
                        value = User::lastName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "preferred_name",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "preferredName",
                        value = User::preferredName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo_url",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "photoUrl",
                        value = User::photoUrl
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "email",
                        value = User::email
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session_token",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sessionToken",
                        value = User::sessionToken
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "completed_training",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "completedTraining",
                        value = User::completedTraining
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "visible_on_leaderboard",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "visibleOnLeaderboard",
                        value = User::visibleOnLeaderboard
                    )
                )
            )
        }
    }
}
