/*
 * Unbound reference reading Session.distanceOnLift (a Double); a non-Session receiver makes get()
 * throw ClassCastException.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

private object SessionDistanceOnLiftRef : PropertyReference1Impl(
    Session::class.java, "distanceOnLift", "getDistanceOnLift()D", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as Session).distanceOnLift
}
