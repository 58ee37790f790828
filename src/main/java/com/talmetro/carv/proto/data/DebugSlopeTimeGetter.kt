/*
 * Unbound reflective reference to DebugSlope's double time; get fails on other receivers, null
 * included.
 */
package com.talmetro.carv.proto.data

private object DebugSlopeTimeGetter : kotlin.jvm.internal.PropertyReference1Impl(
    Run.DebugSlope::class.java,
    "time",
    "getTime()D",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Run.DebugSlope).time
}
