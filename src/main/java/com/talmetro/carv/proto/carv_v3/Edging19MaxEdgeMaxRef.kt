/*
 * An unbound property reference that casts its argument to Technique.Edging19 and reads
 * maxEdgeMax, a PerformanceMetricScore; other argument types throw.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging19MaxEdgeMaxRef : PropertyReference1Impl(
    Technique.Edging19::class.java,
    "maxEdgeMax",
    "getMaxEdgeMax()Lcom/talmetro/carv/proto/carv_v3/PerformanceMetricScore;",
    0
) {
    override fun get(receiver: Any?) = (receiver as Technique.Edging19).maxEdgeMax
}
