/*
 * A property reference that reads outsideSkiPressure from a Pressure21 instance, and the result
 * may be null. Other instance types fail the cast.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Pressure21OutsideSkiPressureProperty :
    PropertyReference1Impl(Technique.Pressure21::class.java, "outsideSkiPressure", "getOutsideSkiPressure()Lcom/talmetro/carv/proto/data/PerformanceMetricScore;", 0) {
    override fun get(instance: Any?): Any? = (instance as Technique.Pressure21).outsideSkiPressure
}
