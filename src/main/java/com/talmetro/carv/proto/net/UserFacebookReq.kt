/*
 * Defines a protobuf request whose only payload is a token string, with unrecognised fields kept
 * in unknownFields. The companion supplies a lazily built descriptor that declares one primitive
 * string field, number 1, named token. pbandk's generic code uses that descriptor to encode,
 * decode and merge instances.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserFacebookReq(
    public val token: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): UserFacebookReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<UserFacebookReq>
        get() = Companion.descriptor

    /**
     * The size is cached on first read, and the cached value stays right because the class has
     * only val properties.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserFacebookReq> {
        /**
         * Built once and shared by every caller that asks for it.
         */
        public val defaultInstance: UserFacebookReq by lazy { UserFacebookReq() }

        override fun decodeWith(u: MessageDecoder): UserFacebookReq = UserFacebookReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserFacebookReq> by lazy {
            MessageDescriptor(
                messageClass = UserFacebookReq::class,
                messageCompanion = this,
                fields =
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "token",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "token",
                        value = UserFacebookReq::token
                    )
                )
            )
        }
    }
}
