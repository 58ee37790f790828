/*
 * Models the response to a user edit, which carries either a user or a validation error but never
 * both, as a pbandk protobuf message. The single value slot holds a Value subclass. The user and
 * err getters read it by type check, so whichever case is absent reads as null. The companion's
 * lazily built descriptor maps field 1 to user and field 2 to err, marks both as oneof members,
 * and hands decoding and merging to the decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserEditRes(
    public val value: Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The safe cast yields null both when value is null and when it holds the other case. For
     * example, a value of Value.Err makes user null.
     */
    public val user: User?
        get() = (value as? Value.User)?.value

    public val err: com.talmetro.carv.proto.net.UserValidationErr?
        get() = (value as? Value.Err)?.value

    override operator fun plus(other: Message?): UserEditRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<UserEditRes>
        get() = Companion.descriptor

    /**
     * Computed on first read and then reused, which stays correct because every constructor
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Sealed, so User and Err are the only cases the oneof can hold.
     */
    public sealed class Value<V>(`value`: V) : Message.OneOf<V>(`value`) {
        public class User(
            user: com.talmetro.carv.proto.net.User
        ) : Value<com.talmetro.carv.proto.net.User>(user)

        public class Err(
            err: com.talmetro.carv.proto.net.UserValidationErr
        ) : Value<com.talmetro.carv.proto.net.UserValidationErr>(err)
    }

    public companion object : Message.Companion<UserEditRes> {
        public val defaultInstance: UserEditRes by lazy { UserEditRes() }

        override fun decodeWith(u: MessageDecoder): UserEditRes = UserEditRes.decodeWithImpl(u)

        /**
         * Each field refers back to the descriptor through a property reference rather than its
         * value, which lets the list be built inside this lazy block without recursing.
         */
        override val descriptor: MessageDescriptor<UserEditRes> by lazy {
            MessageDescriptor(
                messageClass = UserEditRes::class,
                messageCompanion = this,
                fields =
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(User.Companion),
                        oneofMember = true,
                        jsonName = "user",
                        value = UserEditRes::user
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "err",
                        number = 2,
                        type = FieldDescriptor.Type.Message(UserValidationErr.Companion),
                        oneofMember = true,
                        jsonName = "err",
                        value = UserEditRes::err
                    )
                )
            )
        }
    }
}
