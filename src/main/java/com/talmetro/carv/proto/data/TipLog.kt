/*
 * Models a protobuf message that holds an ordered list of TipRecord messages under field number 1,
 * encoded, decoded and merged through pbandk. The companion builds the message descriptor lazily
 * on first use, and each instance's descriptor property returns that shared object. A default
 * instance carries an empty list.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class TipLog(
    public val tips: List<TipRecord> = emptyList(),
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed entirely to protoMergeImpl, including the null case.
     */
    public override operator fun plus(other: pbandk.Message?): TipLog = protoMergeImpl(other)
    public override val descriptor: pbandk.MessageDescriptor<TipLog> get() = Companion.descriptor
    /**
     * Cached on first read per instance, which holds because every property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<TipLog> {
        public val defaultInstance: TipLog by lazy { TipLog() }
        public override fun decodeWith(u: pbandk.MessageDecoder): TipLog = TipLog.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<TipLog> by lazy {
            // A capacity of 1 matches the single field added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<TipLog, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "tips",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Repeated<TipRecord>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = TipRecord.Companion)),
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
