/*
 * Defines a request message with no declared fields, so every field read while decoding lands in
 * unknownFields. Size, merging and decoding defer to pbandk defaults, steered by the descriptor
 * the companion builds once on first use.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetBannersReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed on first access and cached; the instance is immutable, so the size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): GetBannersReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<GetBannersReq>
        get() = Companion.descriptor

    public companion object : Message.Companion<GetBannersReq> {
        public val defaultInstance: GetBannersReq by lazy { GetBannersReq() }

        override val descriptor: MessageDescriptor<GetBannersReq> by lazy {
            val fieldsList = mutableListOf<FieldDescriptor<GetBannersReq, *>>()
            MessageDescriptor(
                messageClass = GetBannersReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): GetBannersReq = GetBannersReq.decodeWithImpl(u)
    }
}
