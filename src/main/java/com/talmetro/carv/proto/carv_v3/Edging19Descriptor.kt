/*
 * Describes the Technique.Edging19 protobuf message to the pbandk runtime, which uses the
 * descriptor to encode, decode and map instances to JSON. The single invoke builds a
 * MessageDescriptor that ties the message class and its companion to eight field entries. Each
 * entry pairs a wire name and field number with a type, a getter and a JSON name. Seven fields are
 * nested PerformanceMetricScore messages, and one, score, is a Double. Numbers start at 5 and skip
 * 9 and 11, because the number, not the position in the list, identifies a field on the wire.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** Descriptor for [Technique.Edging19] */
internal object Edging19Descriptor : () -> MessageDescriptor<Technique.Edging19> {
  /**
   * Each call builds a fresh descriptor and field list, and the object itself holds no state.
   * Every messageDescriptor is given as a property reference to the companion's descriptor, so it
   * is read only when pbandk invokes it, not while this list is built. Changing a field's number
   * or type breaks decoding of bytes written with the old one. Each jsonName is the camelCase form
   * of its snake_case name, for example turn_symmetry becomes turnSymmetry.
   */
  public override operator fun invoke(): MessageDescriptor<Technique.Edging19> = MessageDescriptor(
    messageClass = Technique.Edging19::class,
    messageCompanion = Technique.Edging19,
    fields = listOf(
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "roll_corr_avg",
        number = 5,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::rollCorrAvg,
        jsonName = "rollCorrAvg"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "roll_peak_score",
        number = 6,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::rollPeakScore,
        jsonName = "rollPeakScore"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "turn_pct_while_edge_tops_score",
        number = 7,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::turnPctWhileEdgeTopsScore,
        jsonName = "turnPctWhileEdgeTopsScore"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "edge_smoothness",
        number = 8,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::edgeSmoothness,
        jsonName = "edgeSmoothness"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "score",
        number = 10,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Technique.Edging19::score,
        jsonName = "score"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "turn_symmetry",
        number = 12,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::turnSymmetry,
        jsonName = "turnSymmetry"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "turn_comparison",
        number = 13,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::turnComparison,
        jsonName = "turnComparison"
      ),
      FieldDescriptor(
        messageDescriptor = Technique.Edging19.Companion::descriptor,
        name = "max_edge_max",
        number = 14,
        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
        value = Technique.Edging19::maxEdgeMax,
        jsonName = "maxEdgeMax"
      )
    )
  )
}
