/*
 * Protobuf request message with no declared fields. Whatever fields arrive on the wire are held in
 * unknownFields rather than dropped.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.UnknownField

@Export
public data class CopyToProdReq(

    public override val unknownFields: Map<Int, UnknownField> = emptyMap()

) : pbandk.Message {
    public override operator fun plus(other: pbandk.Message?): CopyToProdReq = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<CopyToProdReq> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<CopyToProdReq> {
        /**
         * Equals any CopyToProdReq with no unknown fields, because the data class compares its
         * single property.
         */
        public val defaultInstance: CopyToProdReq by lazy { CopyToProdReq() }
        override fun decodeWith(u: pbandk.MessageDecoder): CopyToProdReq = CopyToProdReq.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<CopyToProdReq> by lazy {
            pbandk.MessageDescriptor(
                messageClass = CopyToProdReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
