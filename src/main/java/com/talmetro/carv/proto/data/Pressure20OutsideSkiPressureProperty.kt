/*
 * A property reference that reads outsideSkiPressure from a Pressure20 instance. Any other type of
 * instance makes the cast fail with a ClassCastException.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Pressure20OutsideSkiPressureProperty :
    PropertyReference1Impl(Technique.Pressure20::class.java, "outsideSkiPressure", "getOutsideSkiPressure()Lcom/talmetro/carv/proto/data/PerformanceMetricScore;", 0) {
    override fun get(instance: Any?): Any? = (instance as Technique.Pressure20).outsideSkiPressure
}
