/*
 * Pairs a measured value with its score as two doubles in a pbandk protobuf message. The
 * companion's descriptor maps each property to its wire tag and type, and the generic pbandk
 * decode and merge helpers work from that map. A field missing from the input keeps its 0.0
 * default.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class PerformanceMetricScore(
    val value: Double = 0.0,
    val score: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): PerformanceMetricScore = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<PerformanceMetricScore> get() = Companion.descriptor
    /**
     * Cached on first access. This holds because both doubles are immutable vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<PerformanceMetricScore> {
        val defaultInstance: PerformanceMetricScore by lazy { PerformanceMetricScore() }
        override fun decodeWith(u: pbandk.MessageDecoder): PerformanceMetricScore = PerformanceMetricScore.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<PerformanceMetricScore> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<PerformanceMetricScore, *>>(2)
            // Tags 9 and 10, not the property names or their order, identify these fields on the
            // wire. Renumbering either one would make existing encoded data decode into
            // unknownFields instead.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "value",
                number = 9,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "value",
                value = PerformanceMetricScore::value
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "score",
                number = 10,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "score",
                value = PerformanceMetricScore::score
            )
            pbandk.MessageDescriptor(
                messageClass = PerformanceMetricScore::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
