/*
 * Defines a protobuf request message using pbandk that declares no fields of its own. Any data it
 * receives can only be kept in unknownFields. The companion supplies pbandk with its descriptor
 * and decoding entry point.
 */
package com.talmetro.carv.proto.net

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetPresignedSpacesLinkReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetPresignedSpacesLinkReq> {
        val defaultInstance by lazy { GetPresignedSpacesLinkReq() }

        override fun decodeWith(u: MessageDecoder) = GetPresignedSpacesLinkReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetPresignedSpacesLinkReq> by lazy {
            MessageDescriptor<GetPresignedSpacesLinkReq>(
                messageClass = GetPresignedSpacesLinkReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
