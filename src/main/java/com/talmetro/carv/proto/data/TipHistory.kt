/*
 * Defines an immutable protobuf message, built on the pbandk runtime, that pairs a list of recent
 * Run messages with an optional Metrics message and a run count. Decoding goes through the
 * companion's decodeWith, merging goes through plus, and the lazily built descriptor maps field
 * numbers 1 to 3 to the three properties for encoding and JSON.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
data class TipHistory(
    val lastRuns: List<Run> = emptyList(),
    val maxMetrics: Metrics? = null,
    val totalRuns: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The + operator is handed to protoMergeImpl, and other may be null or any Message.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached on first access, and since every field is a val it cannot change for this
     * instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.TipHistory> {
        /**
         * Built once on first use with all defaults: an empty list, null metrics and zero runs.
         */
        val defaultInstance by lazy { com.talmetro.carv.proto.data.TipHistory() }
        override fun decodeWith(u: pbandk.MessageDecoder) = com.talmetro.carv.proto.data.TipHistory.decodeWithImpl(u)

        /**
         * The descriptor is lazy because its field descriptors point back to it through
         * this::descriptor, so it is built only when first read.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.TipHistory> by lazy {
            // total_runs is uint64 on the wire but held in a signed Long, so a count above
            // Long.MAX_VALUE reads as negative in Kotlin.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.TipHistory::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_runs",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.data.Run>(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.data.Run.Companion
                            )
                        ),
                        jsonName = "lastRuns",
                        value = com.talmetro.carv.proto.data.TipHistory::lastRuns
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "max_metrics",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.data.Metrics.Companion
                        ),
                        jsonName = "maxMetrics",
                        value = com.talmetro.carv.proto.data.TipHistory::maxMetrics
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "total_runs",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "totalRuns",
                        value = com.talmetro.carv.proto.data.TipHistory::totalRuns
                    )
                )
            )
        }
    }
}
