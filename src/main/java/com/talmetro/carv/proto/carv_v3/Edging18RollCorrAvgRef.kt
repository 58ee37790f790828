/*
 * Exposes a property reference that reads an Edging18's nullable rollCorrAvg score.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty1

internal val edging18RollCorrAvgRef: KProperty1<Technique.Edging18, PerformanceMetricScore?>
  get() {
              return Technique.Edging18::rollCorrAvg
  }
