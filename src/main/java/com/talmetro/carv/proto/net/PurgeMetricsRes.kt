/*
 * Models a protobuf response with no declared fields for the pbandk runtime, carrying only unknown
 * fields seen while decoding; every instance reports the one descriptor that its companion builds
 * lazily.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class PurgeMetricsRes(
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize: Int by lazy { super.protoSize }

    public override operator fun plus(other: Message?): PurgeMetricsRes = protoMergeImpl(other)

    /**
     * Returns the companion's descriptor instead of building a new one, so all instances share a
     * single descriptor object.
     */
    public override val descriptor: MessageDescriptor<PurgeMetricsRes>
        get() = Companion.descriptor

    public companion object : Message.Companion<PurgeMetricsRes> {
        /**
         * Built on first access with an empty unknown-field map, then reused.
         */
        public val defaultInstance: PurgeMetricsRes by lazy { PurgeMetricsRes() }

        public override val descriptor: MessageDescriptor<PurgeMetricsRes> by lazy {
            MessageDescriptor(
                messageClass = PurgeMetricsRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }

        public override fun decodeWith(u: MessageDecoder): PurgeMetricsRes = decodeWithImpl(u)
    }
}
