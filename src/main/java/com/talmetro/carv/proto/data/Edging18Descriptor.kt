/*
 * Builds the pbandk message descriptor for Technique.Edging18 when invoked. It assembles one field
 * descriptor per field and wraps them together with the message class and companion. Three fields
 * are nested PerformanceMetricScore messages and one, score, is a double.
 */
package com.talmetro.carv.proto.data

/**
 * Each invoke builds a fresh list and descriptor; nothing is cached here.
 */
private object Edging18Descriptor : () -> pbandk.MessageDescriptor<Technique.Edging18> {
  override fun invoke(): pbandk.MessageDescriptor<Technique.Edging18> {
      // The capacity of 4 matches the four add calls below; adding a field without raising it only
      // costs a regrowth of the list.
      val fields = buildList<pbandk.FieldDescriptor<Technique.Edging18, *>>(4) {
        // messageDescriptor is a property reference, so the companion's descriptor is not read
        // while this list is being built.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "roll_corr_avg",
            number = 5,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "rollCorrAvg",
            value = Technique.Edging18::rollCorrAvg
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "roll_peak_score",
            number = 6,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "rollPeakScore",
            value = Technique.Edging18::rollPeakScore
          )
        )
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "turn_pct_while_edge_tops_score",
            number = 7,
            type = pbandk.FieldDescriptor.Type.Message(
              messageCompanion = PerformanceMetricScore
            ),
            jsonName = "turnPctWhileEdgeTopsScore",
            value = Technique.Edging18::turnPctWhileEdgeTopsScore
          )
        )
        // Number 10 follows 7, with 8 and 9 unused here; field numbers identify values in the
        // binary encoding, so changing one breaks reading data that was already written.
        add(
          pbandk.FieldDescriptor(
            messageDescriptor = Technique.Edging18.Companion::descriptor,
            name = "score",
            number = 10,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(
              
            ),
            jsonName = "score",
            value = Technique.Edging18::score
          )
        )
      }
      return pbandk.MessageDescriptor(
        messageClass = Technique.Edging18::class,
        messageCompanion = Technique.Edging18,
        fields = fields
      )
    }
}
