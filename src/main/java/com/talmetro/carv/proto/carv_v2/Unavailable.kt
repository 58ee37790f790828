/*
 * Defines an empty protobuf message for the pbandk runtime. It declares no fields and carries only
 * the unknown-fields map. Merging, sizing and decoding are handed to pbandk helpers, which the
 * companion's descriptor links back to this class.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Unavailable(
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Unavailable = protoMergeImpl(other)
    /**
     * Computed once on first access; caching is sound because every property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<Unavailable> get() = Unavailable.descriptor

    public companion object : pbandk.Message.Companion<Unavailable> {
        public val defaultInstance: Unavailable by lazy { Unavailable() }
        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: pbandk.MessageDecoder): Unavailable = Unavailable.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Unavailable> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Unavailable::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
