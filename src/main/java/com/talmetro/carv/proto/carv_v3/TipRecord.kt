/*
 * Defines the protobuf message that TipLog repeats: a Double time in field 1 and a String tip ID
 * in field 2. Instances take their descriptor from the companion, which builds it once on first
 * access, and decoding and merging go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class TipRecord(
    val time: Double = 0.0,
    val tipId: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): TipRecord = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TipRecord> get() = Companion.descriptor
    /**
     * Cached per instance on first read, which works because every constructor property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<TipRecord> {
        val defaultInstance: TipRecord by lazy { TipRecord() }
        override fun decodeWith(u: pbandk.MessageDecoder): TipRecord = TipRecord.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<TipRecord> by lazy {
            // The capacity of 2 matches the two fields added below, listed in field-number order.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<TipRecord, *>>(2)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "time",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = TipRecord::time
                )
            )
            // The proto name tip_id and the jsonName tipId differ, so JSON uses the camelCase key
            // while name keeps the proto spelling.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "tip_id",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "tipId",
                    value = TipRecord::tipId
                )
            )
            pbandk.MessageDescriptor(
                messageClass = TipRecord::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
