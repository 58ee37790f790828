/*
 * Builds the pbandk message descriptor for Technique.OldEdging, which the protobuf runtime reads
 * to encode, decode and map the message to JSON field by field. Each call assembles a fresh list
 * of four field descriptors and wraps it with the message class and its companion. Three of the
 * fields are PerformanceMetric sub-messages and one is a double score.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object OldEdgingDescriptor : () -> MessageDescriptor<Technique.OldEdging> {
    override operator fun invoke(): MessageDescriptor<Technique.OldEdging> {
        // The capacity matches the four fields appended below. Each entry pairs its wire number
        // with a getter reference and the camelCase JSON name of the snake_case field.
        val fieldsList = ArrayList<FieldDescriptor<Technique.OldEdging, *>>(4)
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldEdging.Companion::descriptor,
            name = "roll_corr_avg",
            number = 5,
            type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetric
            ),
            value = Technique.OldEdging::rollCorrAvg,
            jsonName = "rollCorrAvg"
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldEdging.Companion::descriptor,
            name = "roll_peak_score",
            number = 6,
            type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetric
            ),
            value = Technique.OldEdging::rollPeakScore,
            jsonName = "rollPeakScore"
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldEdging.Companion::descriptor,
            name = "turn_pct_while_edge_tops_score",
            number = 7,
            type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetric
            ),
            value = Technique.OldEdging::turnPctWhileEdgeTopsScore,
            jsonName = "turnPctWhileEdgeTopsScore"
        )
        // The score is a plain double under field number 10, so protobuf encodes it as a fixed
        // 64-bit value instead of a nested message.
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldEdging.Companion::descriptor,
            name = "score",
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            value = Technique.OldEdging::score,
            jsonName = "score"
        )
        return MessageDescriptor(Technique.OldEdging::class, Technique.OldEdging, fieldsList)
    }
}
