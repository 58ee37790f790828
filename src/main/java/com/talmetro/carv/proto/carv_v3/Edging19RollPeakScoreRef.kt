/*
 * An unbound property reference whose get casts its argument to Technique.Edging19 and returns
 * rollPeakScore, a PerformanceMetricScore; other argument types throw.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging19RollPeakScoreRef : PropertyReference1Impl(
    Technique.Edging19::class.java,
    "rollPeakScore",
    "getRollPeakScore()Lcom/talmetro/carv/proto/carv_v3/PerformanceMetricScore;",
    0
) {
    override fun get(receiver: Any?) = (receiver as Technique.Edging19).rollPeakScore
}
