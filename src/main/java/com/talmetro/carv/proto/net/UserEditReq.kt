/*
 * A protobuf message for the pbandk runtime with four string fields, one bytes field, and a map
 * that keeps fields this type does not recognise. The companion builds one descriptor that gives
 * each property its field number and JSON name. Encoding, decoding, merging and size all work from
 * that descriptor.
 */
package com.talmetro.carv.proto.net

import kotlin.collections.emptyMap
import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserEditReq(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val password: String = "",
    val photo: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The argument may be null. The actual merge is left to protoMergeImpl.
     */
    override operator fun plus(other: Message?): UserEditReq = protoMergeImpl(other)

    /**
     * Every instance returns the companion's single descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<UserEditReq>
        get() = Companion.descriptor

    /**
     * The class is immutable, so the size is computed once, on first access, and then cached for
     * the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserEditReq> {
        /**
         * Holds every field at its default: empty strings, empty bytes and no unknown fields.
         */
        public val defaultInstance: UserEditReq by lazy { UserEditReq() }

        override fun decodeWith(u: MessageDecoder): UserEditReq = UserEditReq.decodeWithImpl(u)

        /**
         * This is lazy because each field descriptor refers back through the property reference
         * this::descriptor, which defers reading the descriptor until it has been built.
         */
        override val descriptor: MessageDescriptor<UserEditReq> by lazy {
            // With hasPresence set to false, an empty string or empty byte array cannot be told
            // apart from an unset field.
            MessageDescriptor(
                messageClass = UserEditReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "first_name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "firstName",
                        value = UserEditReq::firstName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "lastName",
                        value = UserEditReq::lastName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "email",
                        value = UserEditReq::email
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "password",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "password",
                        value = UserEditReq::password
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = false),
                        jsonName = "photo",
                        value = UserEditReq::photo
                    )
                )
            )
        }
    }
}
