/*
 * Reads turnComparisonEdge from an Edging20 message, and the result is nullable like the field.
 */
package com.talmetro.carv.proto.carv_v3

internal object Edging20TurnComparisonEdgeRef : (Technique.Edging20) -> PerformanceMetricScore? {
  public override operator fun invoke(message: Technique.Edging20): PerformanceMetricScore? =
      message.turnComparisonEdge
  }
