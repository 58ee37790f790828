/*
 * Wraps a list of TipRecord messages as protobuf field 1 and exposes it to pbandk for encoding,
 * decoding, merging and sizing. Every instance returns the companion's single lazily built
 * descriptor, and decodeWith and plus hand off to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class TipLog(
    val tips: List<TipRecord> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): TipLog = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TipLog> get() = Companion.descriptor
    /**
     * Computed once per instance on first read, which works because every constructor property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<TipLog> {
        val defaultInstance: TipLog by lazy { TipLog() }
        override fun decodeWith(u: pbandk.MessageDecoder): TipLog = TipLog.decodeWithImpl(u)

        /**
         * The field descriptor points back through the this::descriptor reference, so it can be
         * built inside this lazy block before the descriptor value exists.
         */
        override val descriptor: pbandk.MessageDescriptor<TipLog> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<TipLog, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "tips",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(TipRecord)),
                    jsonName = "tips",
                    value = TipLog::tips
                )
            )
            pbandk.MessageDescriptor(
                messageClass = TipLog::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
