/*
 * Defines a protobuf response message for the pbandk library that holds an optional User in field
 * 1 and keeps unrecognized fields in unknownFields, with its companion's descriptor driving
 * decoding, merging and size calculation.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserLoginRes(
    public val user: User? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): UserLoginRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<UserLoginRes>
        get() = Companion.descriptor

    /**
     * Computed once per instance and then reused; this works because every field is a val, so the
     * encoded size cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserLoginRes> {
        /**
         * Created lazily with user null and no unknown fields.
         */
        public val defaultInstance: UserLoginRes by lazy { UserLoginRes() }

        override fun decodeWith(u: MessageDecoder): UserLoginRes = decodeWithImpl(u)

        /**
         * The field refers back through the property reference this::descriptor, so it can point
         * at this descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<UserLoginRes> by lazy {
            MessageDescriptor(
                messageClass = UserLoginRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = User.Companion),
                        value = UserLoginRes::user,
                        jsonName = "user"
                    )
                )
            )
        }
    }
}
