/*
 * Defines the protobuf response message that wraps an optional User. It uses the same pbandk
 * wiring as the request: a lazily built companion descriptor registers field 1 as a nested
 * message, and each instance caches its encoded size.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserAppleRes(
    val user: User? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): UserAppleRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserAppleRes> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserAppleRes> {
        /**
         * The default instance has a null user, which means field 1 is absent.
         */
        public val defaultInstance: UserAppleRes by lazy { UserAppleRes() }

        override fun decodeWith(u: MessageDecoder): UserAppleRes = UserAppleRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserAppleRes> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<UserAppleRes, *>>(1)
            fieldsList.apply {
                // User.Companion gives the nested message type, so decoding field 1 builds a User.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = User.Companion),
                        jsonName = "user",
                        value = UserAppleRes::user
                    )
                )
            }
            MessageDescriptor(
                messageClass = UserAppleRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
