/*
 * Unbound reference to Edging18.turnPctWhileEdgeTopsScore; get reads that nullable score from
 * whichever Edging18 is passed in.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging18TurnPctWhileEdgeTopsScoreRef : PropertyReference1Impl(
    Technique.Edging18::class.java,
    "turnPctWhileEdgeTopsScore",
    "getTurnPctWhileEdgeTopsScore()Lcom/talmetro/carv/proto/data/PerformanceMetricScore;",
    0
    ) {
        /**
         * A null receiver, or one that is not an Edging18, makes the cast throw.
         */
        override fun get(receiver: Any?): PerformanceMetricScore? = (receiver as Technique.Edging18).turnPctWhileEdgeTopsScore
    }
