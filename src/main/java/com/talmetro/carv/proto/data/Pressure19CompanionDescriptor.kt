/*
 * Builds the pbandk message descriptor for Technique.Pressure19 from five fields, giving each
 * field its proto name, field number, wire type and JSON name. Every field refers back to the
 * Pressure19 companion's descriptor and reads its value through a property object.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Implements a no-argument function, so the descriptor is built only when invoke is called, and
 * each call builds a new MessageDescriptor.
 */
internal object Pressure19CompanionDescriptor : () -> MessageDescriptor<Technique.Pressure19> {
    /**
     * The field numbers are 1, 2, 4, 12 and 13. Protobuf uses these numbers to identify fields on
     * the wire, so renumbering one breaks data written earlier. Score is a plain Double and the
     * other four fields are PerformanceMetricScore messages.
     */
    override operator fun invoke(): MessageDescriptor<Technique.Pressure19> = MessageDescriptor(
        messageCompanion = Technique.Pressure19,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Technique.Pressure19.Companion::descriptor, name = "force_out_in_score", number = 1, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "forceOutInScore",
                value = Pressure19ForceOutInScoreProperty
            ),
            FieldDescriptor(
                messageDescriptor = Technique.Pressure19.Companion::descriptor, name = "force_smoothness_score", number = 2, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "forceSmoothnessScore",
                value = Pressure19ForceSmoothnessScoreProperty
            ),
            FieldDescriptor(
                messageDescriptor = Technique.Pressure19.Companion::descriptor, name = "score", number = 4, type = Type.Primitive.Double(), jsonName = "score",
                value = Pressure19ScoreProperty
            ),
            FieldDescriptor(
                messageDescriptor = Technique.Pressure19.Companion::descriptor, name = "force_symmetry", number = 12, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "forceSymmetry",
                value = Pressure19ForceSymmetryProperty
            ),
            FieldDescriptor(
                messageDescriptor = Technique.Pressure19.Companion::descriptor, name = "turn_comparison", number = 13, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "turnComparison",
                value = Pressure19TurnComparisonProperty
            )
        ),
        messageClass = Technique.Pressure19::class
    )
}
