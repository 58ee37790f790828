package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty1

/**
 * Reference to the property Technique.Pressure19.forceSymmetry, used by the Pressure19 descriptor.
 */
internal object Pressure19ForceSymmetryProperty :
    KProperty1<Technique.Pressure19, PerformanceMetricScore?> by Technique.Pressure19::forceSymmetry
