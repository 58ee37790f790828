/*
 * Unbound reflective reference to DebugSlope's double longitude; get fails on any other receiver,
 * null included.
 */
package com.talmetro.carv.proto.data

private object DebugSlopeLongitudeGetter : kotlin.jvm.internal.PropertyReference1Impl(
    Run.DebugSlope::class.java,
    "longitude",
    "getLongitude()D",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Run.DebugSlope).longitude
}
