/*
 * A property reference that reads turnSymmetryPressure from a Pressure20 instance, and the result
 * may be null. Other instance types fail the cast.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Pressure20TurnSymmetryPressureProperty :
    PropertyReference1Impl(Technique.Pressure20::class.java, "turnSymmetryPressure", "getTurnSymmetryPressure()Lcom/talmetro/carv/proto/data/PerformanceMetricScore;", 0) {
    override fun get(instance: Any?): Any? = (instance as Technique.Pressure20).turnSymmetryPressure
}
