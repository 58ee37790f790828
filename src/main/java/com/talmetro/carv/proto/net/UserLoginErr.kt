/*
 * Carries one error message string as protobuf field 1 for the pbandk runtime. The companion's
 * lazy descriptor names the field, and plus and decodeWith delegate to the protoMergeImpl and
 * decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * message defaults to an empty string, which proto3 leaves out of the encoding, so an error with
 * empty text decodes to an equal instance.
 */
@Export
public data class UserLoginErr(
    public val message: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): UserLoginErr = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<UserLoginErr>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserLoginErr> {
        public val defaultInstance: UserLoginErr by lazy { UserLoginErr() }

        /**
         * Decoding goes through decodeWithImpl with the decoder pbandk supplies.
         */
        override fun decodeWith(u: MessageDecoder): UserLoginErr = decodeWithImpl(u)

        /**
         * jsonName matches the field name here because message is already one lower-case word.
         */
        override val descriptor: MessageDescriptor<UserLoginErr> by lazy {
            MessageDescriptor(
                messageClass = UserLoginErr::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "message",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = UserLoginErr::message,
                        jsonName = "message"
                    )
                )
            )
        }
    }
}
