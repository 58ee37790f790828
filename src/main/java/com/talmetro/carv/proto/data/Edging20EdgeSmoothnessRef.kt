package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty1

// Reference to the edgeSmoothness field getter, as used for a field's value accessor
private val EdgeSmoothnessField: KProperty1<Technique.Edging20, PerformanceMetricScore?> =
  Technique.Edging20::edgeSmoothness
