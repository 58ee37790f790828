/*
 * Defines a pbandk protobuf message for one leaderboard entry: an optional nested Run, two display
 * strings, a numeric value, two flags and a uuid. The companion's lazily built descriptor maps
 * each property to its field number, wire type and JSON name. pbandk's generic encode, decode and
 * merge code reads that descriptor, so the property list and the descriptor's field list must stay
 * in step. Unrecognised field numbers are kept in unknownFields.
 */
package com.talmetro.carv.proto.net

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every default matches the proto3 zero value (null, empty string, 0.0, false), so a field left at
 * its default is not written when the message is encoded.
 */
@Export
data class LeaderboardUser(
    val run: com.talmetro.carv.proto.net.Run? = null,
    val name: String = "",
    val photo: String = "",
    val value: Double = 0.0,
    val anonymous: Boolean = false,
    val currentUser: Boolean = false,
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl and returns a new
     * LeaderboardUser rather than changing this one.
     */
    override operator fun plus(other: Message?): LeaderboardUser = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<LeaderboardUser> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached, which relies on every
     * constructor property being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<LeaderboardUser> {
        val defaultInstance: LeaderboardUser by lazy { LeaderboardUser() }
        /**
         * Decoding goes through decodeWithImpl, which reads fields from the decoder by their
         * numbers.
         */
        override fun decodeWith(u: MessageDecoder): LeaderboardUser = LeaderboardUser.decodeWithImpl(u)

        /**
         * The descriptor is built lazily because each FieldDescriptor refers back to
         * this::descriptor; passing the property reference does not read it, so construction does
         * not recurse.
         */
        override val descriptor: MessageDescriptor<LeaderboardUser> by lazy {
            // Field numbers 1 to 7 identify fields on the wire, so renaming a property is harmless
            // but renumbering breaks existing encoded data; current_user is the proto name and
            // currentUser the JSON name.
            MessageDescriptor(
                messageClass = LeaderboardUser::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 1,
                        type = FieldDescriptor.Type.Message(com.talmetro.carv.proto.net.Run),
                        value = LeaderboardUser::run,
                        jsonName = "run"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = LeaderboardUser::name,
                        jsonName = "name"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = LeaderboardUser::photo,
                        jsonName = "photo"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = LeaderboardUser::value,
                        jsonName = "value"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "anonymous",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = LeaderboardUser::anonymous,
                        jsonName = "anonymous"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "current_user",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = LeaderboardUser::currentUser,
                        jsonName = "currentUser"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = LeaderboardUser::uuid,
                        jsonName = "uuid"
                    )
                )
            )
        }
    }
}
