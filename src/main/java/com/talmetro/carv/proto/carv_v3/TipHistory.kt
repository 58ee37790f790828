/*
 * Holds a protobuf message for tip history, made of a list of runs, an optional metrics message
 * and a run count, built on the pbandk library. The companion's descriptor maps each property to
 * its wire field number and JSON name, and the library's generic encoding, decoding, merging and
 * size code drive the message through that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.MessageDecoder

@Export
data class TipHistory(
    val lastRuns: List<Run> = emptyList(),
    val maxMetrics: Metrics? = null,
    val totalRuns: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Merging goes through protoMergeImpl and returns a new TipHistory rather than changing this
     * one.
     */
    override operator fun plus(other: pbandk.Message?): TipHistory = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<TipHistory> get() = Companion.descriptor

    /**
     * The size is computed once on first access and then cached, which relies on every property
     * being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<TipHistory> {
        /**
         * Holds an empty run list, null metrics and a zero total.
         */
        val defaultInstance by lazy { TipHistory() }

        override fun decodeWith(u: MessageDecoder): TipHistory = decodeWithImpl(u)

        /**
         * Lazy because the field descriptors refer back to this descriptor through
         * this::descriptor. The uint64 total_runs is held in a signed Long, so wire values above
         * Long.MAX_VALUE read back as negative.
         */
        override val descriptor: pbandk.MessageDescriptor<TipHistory> by lazy {
            pbandk.MessageDescriptor(
                messageClass = TipHistory::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_runs",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Run
                            )
                        ),
                        jsonName = "lastRuns",
                        value = TipHistory::lastRuns
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "max_metrics",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = Metrics
                        ),
                        jsonName = "maxMetrics",
                        value = TipHistory::maxMetrics
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "total_runs",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "totalRuns",
                        value = TipHistory::totalRuns
                    )
                )
            )
        }
    }
}
