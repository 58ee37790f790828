/*
 * Carries an email and a password as protobuf string fields 1 and 2 for the pbandk runtime. The
 * companion's lazily built descriptor lists both fields, and encoding, decoding and merging go
 * through it and the protoMergeImpl and decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both fields default to empty strings; proto3 omits empty strings, so a request with only an
 * email encodes field 1 alone.
 */
@Export
public data class UserLoginReq(
    public val email: String = "",
    public val password: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): UserLoginReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<UserLoginReq>
        get() = Companion.descriptor

    /**
     * Cached per instance because both strings are vals; a copy with a new password computes its
     * own size.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserLoginReq> {
        public val defaultInstance: UserLoginReq by lazy { UserLoginReq() }

        override fun decodeWith(u: MessageDecoder): UserLoginReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserLoginReq> by lazy {
            // The wire numbers 1 for email and 2 for password must match the peer's schema, since
            // the two fields share the same type and would not be caught if swapped.
            MessageDescriptor(
                messageClass = UserLoginReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = UserLoginReq::email,
                        jsonName = "email"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "password",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = UserLoginReq::password,
                        jsonName = "password"
                    )
                )
            )
        }
    }
}
