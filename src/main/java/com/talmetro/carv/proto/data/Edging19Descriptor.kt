/*
 * Builds the pbandk message descriptor for Technique.Edging19 when invoked, listing eight fields
 * in ascending number order and constructing them anew on each call. It repeats the four Edging18
 * fields under the same names and numbers (5, 6, 7 and 10). It then adds edge_smoothness,
 * turn_symmetry, turn_comparison and max_edge_max, which are all nested PerformanceMetricScore
 * messages.
 */
package com.talmetro.carv.proto.data

private object Edging19Descriptor : () -> pbandk.MessageDescriptor<Technique.Edging19> {
  override fun invoke(): pbandk.MessageDescriptor<Technique.Edging19> {
      // Capacity 8 equals the number of add calls that follow.
      val fields = buildList<pbandk.FieldDescriptor<Technique.Edging19, *>>(8) {
        // Each Message type names the PerformanceMetricScore companion, which pbandk uses to read
        // and write the nested value; value is the getter it reads when encoding.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "roll_corr_avg",
            number = 5,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "rollCorrAvg",
            value = Technique.Edging19::rollCorrAvg
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "roll_peak_score",
            number = 6,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "rollPeakScore",
            value = Technique.Edging19::rollPeakScore
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "turn_pct_while_edge_tops_score",
            number = 7,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "turnPctWhileEdgeTopsScore",
            value = Technique.Edging19::turnPctWhileEdgeTopsScore
          )
        )
        // Number 8 fills a gap below score's 10 that Edging18 leaves unused.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "edge_smoothness",
            number = 8,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "edgeSmoothness",
            value = Technique.Edging19::edgeSmoothness
          )
        )
        // score is the only primitive here, a double, so it has no companion; its JSON key is the
        // same as its proto name.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "score",
            number = 10,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(
              
            ),
            jsonName = "score",
            value = Technique.Edging19::score
          )
        )
        // Numbers 12 to 14 follow after 11 is skipped; each jsonName gives the camelCase key
        // pbandk uses for that field in JSON.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "turn_symmetry",
            number = 12,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "turnSymmetry",
            value = Technique.Edging19::turnSymmetry
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "turn_comparison",
            number = 13,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "turnComparison",
            value = Technique.Edging19::turnComparison
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging19.Companion::descriptor,
            name = "max_edge_max",
            number = 14,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "maxEdgeMax",
            value = Technique.Edging19::maxEdgeMax
          )
        )
      }
      // The result ties the field list to the Edging19 class and companion; each field's
      // messageDescriptor reference points back to that companion's descriptor.
      return pbandk.MessageDescriptor(
        messageClass = Technique.Edging19::class,
        messageCompanion = Technique.Edging19,
        fields = fields
      )
    }
}
