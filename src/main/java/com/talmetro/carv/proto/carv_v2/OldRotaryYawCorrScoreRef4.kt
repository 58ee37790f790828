/*
 * Unbound reference to OldRotary.yawCorrScore. Get casts the argument to OldRotary, throwing
 * ClassCastException otherwise, and returns the PerformanceMetric.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object OldRotaryYawCorrScoreRef4 : PropertyReference1Impl(Technique.OldRotary::class.java, "yawCorrScore", "getYawCorrScore()Lcom/talmetro/carv/proto/carv_v2/PerformanceMetric;", 0) {
    override fun get(receiver: Any?) = (receiver as Technique.OldRotary).yawCorrScore
}
