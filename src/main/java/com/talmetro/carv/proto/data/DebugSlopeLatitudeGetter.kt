/*
 * Unbound reflective reference to DebugSlope's double latitude; get fails on any other receiver,
 * null included.
 */
package com.talmetro.carv.proto.data

private object DebugSlopeLatitudeGetter : kotlin.jvm.internal.PropertyReference1Impl(
    Run.DebugSlope::class.java,
    "latitude",
    "getLatitude()D",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Run.DebugSlope).latitude
}
