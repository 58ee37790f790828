/*
 * Protocol Buffers message, through pbandk, that reports the result of creating a user. Its value
 * holds either a User or a UserValidationErr, never both, or is null when neither was set. The
 * user and err properties each read that one slot by case. The companion's descriptor maps them to
 * field numbers 1 and 2 as members of one oneof.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserCreateRes(
    val value: Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserCreateRes> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached for this instance.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Wrapping both cases in one sealed type is what keeps the two results mutually exclusive.
     */
    sealed class Value<V>(value: V) : Message.OneOf<V>(value) {
        class User(user: com.talmetro.carv.proto.net.User) : Value<com.talmetro.carv.proto.net.User>(user)
        class Err(err: com.talmetro.carv.proto.net.UserValidationErr) :
            Value<com.talmetro.carv.proto.net.UserValidationErr>(err)
    }

    /**
     * Yields the user only when value is the User case, so a response that holds Err, or no value,
     * gives null here.
     */
    val user: com.talmetro.carv.proto.net.User?
        get() = (value as? Value.User)?.value
    val err: com.talmetro.carv.proto.net.UserValidationErr?
        get() = (value as? Value.Err)?.value

    companion object : Message.Companion<UserCreateRes> {
        val defaultInstance by lazy { UserCreateRes() }
        override fun decodeWith(u: MessageDecoder) = UserCreateRes.decodeWithImpl(u)

        /**
         * Built once on first use. Both fields are marked oneofMember so they are encoded as
         * alternatives, and they are read through the user and err getters.
         */
        override val descriptor: MessageDescriptor<UserCreateRes> by lazy {
            MessageDescriptor(
                messageClass = UserCreateRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.User),
                        jsonName = "user",
                        oneofMember = true,
                        value = UserCreateRes::user
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "err",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.UserValidationErr),
                        jsonName = "err",
                        oneofMember = true,
                        value = UserCreateRes::err
                    )
                )
            )
        }
    }
}
