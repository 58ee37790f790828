/*
 * Defines an empty request message with no declared fields, holding only unknown fields kept from
 * decoding. Its companion builds the descriptor and default instance lazily, once, and decoding
 * and merging are handed to the generated helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetPistesReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetPistesReq = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<GetPistesReq> {
        val defaultInstance by lazy { GetPistesReq() }
        override fun decodeWith(u: MessageDecoder) = GetPistesReq.decodeWithImpl(u)

        /**
         * The empty field list means the descriptor declares no fields at all.
         */
        override val descriptor: MessageDescriptor<GetPistesReq> by lazy {
            MessageDescriptor(
                messageClass = GetPistesReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
