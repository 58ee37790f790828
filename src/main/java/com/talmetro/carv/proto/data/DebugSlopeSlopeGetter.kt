/*
 * Unbound reflective reference to DebugSlope's double slope; get fails on any other receiver, null
 * included.
 */
package com.talmetro.carv.proto.data

private object DebugSlopeSlopeGetter : kotlin.jvm.internal.PropertyReference1Impl(
    Run.DebugSlope::class.java,
    "slope",
    "getSlope()D",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Run.DebugSlope).slope
}
