/*
 * Defines a protobuf message that wraps one optional nested Score as field 1. It uses the same
 * pbandk descriptor-driven encoding, decoding and merging as DrillConfig.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class DrillInfo(
    val best: com.talmetro.carv.proto.data.Score? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.DrillInfo = protoMergeImpl(other)
    /**
     * Every instance returns the one companion descriptor, so the field metadata is built once per
     * class rather than once per message.
     */
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.DrillInfo> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.DrillInfo> {
        public val defaultInstance: com.talmetro.carv.proto.data.DrillInfo by lazy { com.talmetro.carv.proto.data.DrillInfo() }
        /**
         * A payload without field 1 decodes with best left null, which separates a missing score
         * from a Score holding only default values.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.DrillInfo = decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.DrillInfo> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.DrillInfo::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "best",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Score),
                        jsonName = "best",
                        value = com.talmetro.carv.proto.data.DrillInfo::best
                    )
                )
            )
        }
    }
}
