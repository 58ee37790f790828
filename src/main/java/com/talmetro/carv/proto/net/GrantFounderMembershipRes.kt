/*
 * Defines an empty pbandk protobuf message with no declared fields, so anything read from the wire
 * lands in unknownFields. Its companion decodes it and holds a descriptor with an empty field
 * list. That descriptor is built lazily and shared by every instance.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GrantFounderMembershipRes(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    @Suppress("UNCHECKED_CAST")
    operator override fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access. The instance is immutable, so the cached size stays valid for
     * its lifetime.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GrantFounderMembershipRes> {
        val defaultInstance by lazy { GrantFounderMembershipRes() }
        override fun decodeWith(u: MessageDecoder) = GrantFounderMembershipRes.decodeWithImpl(u)

        override val descriptor by lazy {
            MessageDescriptor<GrantFounderMembershipRes>(
                messageClass = GrantFounderMembershipRes::class,
                messageCompanion = this,
                fields = ArrayList(0)
            )
        }

    }
}
