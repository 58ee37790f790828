/*
 * Models a protobuf request with no declared fields for the pbandk runtime, so an instance holds
 * only unknown fields kept from decoding; sizing, merging and decoding all go through the single
 * descriptor built in the companion.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class PurgeMetricsReq(
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed on first read and then cached; every property is a val, so the cached size cannot
     * go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public override operator fun plus(other: Message?): PurgeMetricsReq = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<PurgeMetricsReq>
        get() = Companion.descriptor

    public companion object : Message.Companion<PurgeMetricsReq> {
        public val defaultInstance: PurgeMetricsReq by lazy { PurgeMetricsReq() }

        public override val descriptor: MessageDescriptor<PurgeMetricsReq> by lazy {
            MessageDescriptor(
                messageClass = PurgeMetricsReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }

        public override fun decodeWith(u: MessageDecoder): PurgeMetricsReq = decodeWithImpl(u)
    }
}
