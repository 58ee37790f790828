/*
 * Holds a run count and a Metric value as a protobuf message with fields 1 and 2, decoded through
 * the companion and sized and merged through the lazily built descriptor. An absent ski_iq_beat
 * stays null rather than becoming a default Metric, so callers can tell whether it was sent.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class ConsistentScorer(
    public val numberOfRuns: Int = 0,
    public val skiIqBeat: Metric? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): ConsistentScorer = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<ConsistentScorer>
        get() = ConsistentScorer.descriptor

    /**
     * Cached on first read; a copy() builds a new instance with its own lazy size.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object Companion : Message.Companion<ConsistentScorer> {
        public val defaultInstance: ConsistentScorer by lazy { ConsistentScorer() }

        public override fun decodeWith(u: MessageDecoder): ConsistentScorer = decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<ConsistentScorer> by lazy {
            MessageDescriptor(
                    messageClass = ConsistentScorer::class,
                    messageCompanion = Companion,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "number_of_runs",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.UInt32(),
                            jsonName = "numberOfRuns",
                            value = ConsistentScorer::numberOfRuns
                        ),
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "ski_iq_beat",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                            jsonName = "skiIqBeat",
                            value = ConsistentScorer::skiIqBeat
                        )
                    )
                )
        }
    }
}
