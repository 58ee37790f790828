/*
 * An unbound property reference whose get casts its argument to Technique.Edging19 and returns
 * rollCorrAvg, a PerformanceMetricScore; any other argument type throws.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging19RollCorrAvgRef : PropertyReference1Impl(
    Technique.Edging19::class.java,
    "rollCorrAvg",
    "getRollCorrAvg()Lcom/talmetro/carv/proto/carv_v3/PerformanceMetricScore;",
    0
) {
    override fun get(receiver: Any?) = (receiver as Technique.Edging19).rollCorrAvg
}
