/*
 * Builds the pbandk message descriptor for Technique.Edging18, which lets the runtime encode,
 * decode and JSON-map its four fields. Each invoke call builds a new field list and descriptor.
 * Each field entry refers back to the companion's descriptor through a function reference, not a
 * value, so building the descriptor here never reads it.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object Edging18Descriptor : () -> MessageDescriptor<Technique.Edging18> {
    override operator fun invoke(): MessageDescriptor<Technique.Edging18> {
        // Capacity 4 matches the four fields added below.
        val pbandk_fieldMap = ArrayList<FieldDescriptor<Technique.Edging18, *>>(4)
        // Field numbers are the protobuf wire tags, so changing 5, 6, 7 or 10 breaks reading data
        // encoded earlier; jsonName is the lowerCamelCase form of name.
        pbandk_fieldMap += FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "roll_corr_avg",
            number = 5,
            jsonName = "rollCorrAvg",
            type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
            value = Technique.Edging18::rollCorrAvg
        )
        pbandk_fieldMap += FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "roll_peak_score",
            number = 6,
            jsonName = "rollPeakScore",
            type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
            value = Technique.Edging18::rollPeakScore
        )
        pbandk_fieldMap += FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "turn_pct_while_edge_tops_score",
            number = 7,
            jsonName = "turnPctWhileEdgeTopsScore",
            type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
            value = Technique.Edging18::turnPctWhileEdgeTopsScore
        )
        // The only scalar field, a double, unlike the three PerformanceMetricScore message fields
        // above.
        pbandk_fieldMap += FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "score",
            number = 10,
            jsonName = "score",
            type = FieldDescriptor.Type.Primitive.Double(),
            value = Technique.Edging18::score
        )
        return MessageDescriptor(
            messageClass = Technique.Edging18::class,
            messageCompanion = Technique.Edging18.Companion,
            fields = pbandk_fieldMap
        )
    }
}
