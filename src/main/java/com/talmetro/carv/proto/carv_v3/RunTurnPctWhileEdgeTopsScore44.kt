/*
 * Unbound reference to Run.turnPctWhileEdgeTopsScore; get() returns the Double boxed, and a null
 * or non-Run receiver fails the cast.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunTurnPctWhileEdgeTopsScore44 : PropertyReference1Impl(Run::class.java, "turnPctWhileEdgeTopsScore", "getTurnPctWhileEdgeTopsScore()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).turnPctWhileEdgeTopsScore
}
