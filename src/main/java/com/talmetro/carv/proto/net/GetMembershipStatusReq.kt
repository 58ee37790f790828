/*
 * Defines an empty request message with no declared fields, which keeps only the unknown fields
 * carried over from decoding. Merging and decoding are passed to the generated helpers, and the
 * descriptor and the shared default instance are each built lazily, once.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetMembershipStatusReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetMembershipStatusReq = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is worked out on first read and then reused, which holds because every property of
     * this data class is a val.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<GetMembershipStatusReq> {
        val defaultInstance by lazy { GetMembershipStatusReq() }
        override fun decodeWith(u: MessageDecoder) = GetMembershipStatusReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetMembershipStatusReq> by lazy {
            MessageDescriptor(
                messageClass = GetMembershipStatusReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
