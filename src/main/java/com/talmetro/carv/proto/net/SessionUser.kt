/*
 * Immutable protobuf message holding a user's uuid, first name, last name and photo as strings
 * that default to empty. Decoding goes through the companion's decodeWith to decodeWithImpl, and
 * plus merges through protoMergeImpl. The lazily built descriptor gives the runtime each field's
 * wire number, proto name and JSON key.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class SessionUser(
    val uuid: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val photo: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    @Suppress("UNCHECKED_CAST")
    override operator fun plus(other: pbandk.Message?): SessionUser = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<SessionUser> get() = Companion.descriptor
    /**
     * Computed once per instance on first read, then reused on later reads.
     */
    override val protoSize by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<SessionUser> {
        public val defaultInstance: SessionUser by lazy { SessionUser() }
        override fun decodeWith(u: pbandk.MessageDecoder): SessionUser = com.talmetro.carv.proto.net.SessionUser.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<SessionUser> by lazy {
            // Capacity 4 matches the four fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SessionUser, *>>(4)
            // name keeps the proto snake_case spelling, while jsonName holds the lowerCamelCase
            // key from the protobuf JSON mapping, so first_name becomes firstName.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "uuid",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "uuid",
                    value = SessionUser::uuid
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "first_name",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "firstName",
                    value = SessionUser::firstName
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "last_name",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "lastName",
                    value = SessionUser::lastName
                )
            )
            // photo is tagged with wire number 5, not 4. The number, not this list's order,
            // identifies the field in binary encoding, so changing it would stop data written with
            // 5 from decoding into photo.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "photo",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "photo",
                    value = SessionUser::photo
                )
            )
            // Built only once, on first access to the lazy property, and shared by every
            // SessionUser through the instance-level descriptor getter.
            pbandk.MessageDescriptor(
                messageClass = SessionUser::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
