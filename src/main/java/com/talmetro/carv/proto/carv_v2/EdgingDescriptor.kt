/*
 * Builds the pbandk descriptor for Technique.Edging, mapping each of its eight fields to a wire
 * number, a wire type, a JSON key and the property that reads it. The object is itself a
 * zero-argument function, so it can be handed wherever a descriptor factory is expected. Each
 * invoke assembles a new field list and wraps it with the Edging class and its companion. Seven
 * fields are nested PerformanceMetric messages and one, score, is a plain double.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object EdgingDescriptor : () -> MessageDescriptor<Technique.Edging> {
    override fun invoke(): MessageDescriptor<Technique.Edging> {
        // Capacity 8 matches the eight add calls below, so the backing array is never resized
        // while filling.
        val fieldsList = ArrayList<FieldDescriptor<Technique.Edging, *>>(8)
        fieldsList.apply {
            // Companion::descriptor is passed as a function reference, not its value, so the
            // parent descriptor is looked up only when needed rather than while it is being built.
            // Number 5 is the wire tag and jsonName the JSON key, and encoded data decodes only
            // while both stay unchanged.
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "roll_corr_avg",
                    number = 5,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "rollCorrAvg",
                    value = Technique.Edging::rollCorrAvg
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "roll_peak_score",
                    number = 6,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "rollPeakScore",
                    value = Technique.Edging::rollPeakScore
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "turn_pct_while_edge_tops_score",
                    number = 7,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "turnPctWhileEdgeTopsScore",
                    value = Technique.Edging::turnPctWhileEdgeTopsScore
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "edge_smoothness",
                    number = 8,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "edgeSmoothness",
                    value = Technique.Edging::edgeSmoothness
                )
            )
            // score is the only scalar field here: a primitive double read straight from
            // Edging::score, not a PerformanceMetric message.
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "score",
                    number = 10,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Edging::score
                )
            )
            // Fields are added in ascending number order from 5 to 14, and numbers not listed,
            // such as 9 and 11, have no descriptor in this message.
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "turn_symmetry",
                    number = 12,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "turnSymmetry",
                    value = Technique.Edging::turnSymmetry
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "turn_comparison",
                    number = 13,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "turnComparison",
                    value = Technique.Edging::turnComparison
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Edging.Companion::descriptor,
                    name = "max_edge_max",
                    number = 14,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "maxEdgeMax",
                    value = Technique.Edging::maxEdgeMax
                )
            )
        }
        // The class and companion let pbandk create and decode Edging values, while fieldsList
        // supplies the per-field layout.
        return MessageDescriptor(
            Technique.Edging::class,
            Technique.Edging.Companion,
            fieldsList
        )
    }
}
