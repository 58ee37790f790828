/*
 * Models a protobuf message with a double field time (number 1) and a string field tip_id (number
 * 2), serialised through pbandk. The companion's lazily built descriptor lists both fields with
 * their wire names and JSON names, and pbandk reads this to encode, decode and print the message.
 * The defaults, 0.0 and the empty string, match proto3 defaults, so a TipRecord built with no
 * arguments equals defaultInstance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class TipRecord(
    public val time: Double = 0.0,
    public val tipId: String = "",
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    public override operator fun plus(other: pbandk.Message?): TipRecord = protoMergeImpl(other)
    public override val descriptor: pbandk.MessageDescriptor<TipRecord> get() = Companion.descriptor
    /**
     * Cached once per instance, valid because all fields are immutable.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<TipRecord> {
        public val defaultInstance: TipRecord by lazy { TipRecord() }
        public override fun decodeWith(u: pbandk.MessageDecoder): TipRecord = TipRecord.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<TipRecord> by lazy {
            // A capacity of 2 matches the two fields added below.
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
