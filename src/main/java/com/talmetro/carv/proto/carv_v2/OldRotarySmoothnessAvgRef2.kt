/*
 * Unbound reference to OldRotary.smoothnessAvg. Get casts whatever receiver it is given to
 * OldRotary and returns its PerformanceMetric value.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object OldRotarySmoothnessAvgRef2 : PropertyReference1Impl(Technique.OldRotary::class.java, "smoothnessAvg", "getSmoothnessAvg()Lcom/talmetro/carv/proto/carv_v2/PerformanceMetric;", 0) {
    override fun get(receiver: Any?) = (receiver as Technique.OldRotary).smoothnessAvg
}
