/*
 * Protobuf message with no declared fields. Its descriptor lists nothing, so anything decoded into
 * it is kept only in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserIsAdminReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): UserIsAdminReq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserIsAdminReq> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UserIsAdminReq> {
        /**
         * The default instance is shared and built on first use; with no fields, every instance
         * that has empty unknownFields equals it.
         */
        val defaultInstance: UserIsAdminReq by lazy { UserIsAdminReq() }
        override fun decodeWith(u: MessageDecoder): UserIsAdminReq = UserIsAdminReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserIsAdminReq> by lazy {
            // The empty list means encoding writes only what unknownFields holds.
            MessageDescriptor(
                UserIsAdminReq::class,
                this,
                emptyList()
            )
        }
    }
}
