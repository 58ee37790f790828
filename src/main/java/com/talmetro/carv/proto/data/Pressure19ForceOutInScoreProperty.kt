package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty1

/**
 * Reference to the property Technique.Pressure19.forceOutInScore, used by the Pressure19 descriptor.
 */
internal object Pressure19ForceOutInScoreProperty :
    KProperty1<Technique.Pressure19, PerformanceMetricScore?> by Technique.Pressure19::forceOutInScore
