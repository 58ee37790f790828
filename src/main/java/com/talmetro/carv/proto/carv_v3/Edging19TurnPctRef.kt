/*
 * An unbound reference whose get casts its argument to Technique.Edging19 and returns
 * turnPctWhileEdgeTopsScore, a PerformanceMetricScore; any other argument type throws.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging19TurnPctRef : PropertyReference1Impl(
    Technique.Edging19::class.java,
    "turnPctWhileEdgeTopsScore",
    "getTurnPctWhileEdgeTopsScore()Lcom/talmetro/carv/proto/carv_v3/PerformanceMetricScore;",
    0
) {
    override fun get(receiver: Any?) = (receiver as Technique.Edging19).turnPctWhileEdgeTopsScore
}
