/*
 * Protocol Buffers reply to a user delete that declares no fields. Any fields received are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserDeleteRes(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserDeleteRes> get() = Companion.descriptor
    /**
     * Cached on first access; with no declared fields, the size comes only from unknownFields.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<UserDeleteRes> {
        val defaultInstance by lazy { UserDeleteRes() }
        override fun decodeWith(u: MessageDecoder) = UserDeleteRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserDeleteRes> by lazy {
            MessageDescriptor(
                messageClass = UserDeleteRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
