/*
 * A getter function for the maxEdgeMax field of Edging20, typed as nullable.
 */
package com.talmetro.carv.proto.carv_v3

internal object Edging20MaxEdgeMaxRef : (Technique.Edging20) -> PerformanceMetricScore? {
  public override operator fun invoke(message: Technique.Edging20): PerformanceMetricScore? =
      message.maxEdgeMax
  }
