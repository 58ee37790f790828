/*
 * Protocol Buffers message for a user delete request that declares no fields. Its only content is
 * unknownFields, which keeps any fields the message does not recognise.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserDeleteReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserDeleteReq> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<UserDeleteReq> {
        val defaultInstance by lazy { UserDeleteReq() }
        override fun decodeWith(u: MessageDecoder) = UserDeleteReq.decodeWithImpl(u)

        /**
         * With an empty field list, every field number found while decoding goes into
         * unknownFields.
         */
        override val descriptor: MessageDescriptor<UserDeleteReq> by lazy {
            MessageDescriptor(
                messageClass = UserDeleteReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
