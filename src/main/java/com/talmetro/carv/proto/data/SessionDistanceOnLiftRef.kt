/*
 * Unbound reference to Session.distanceOnLift, a double; get casts its argument to Session, so any
 * other receiver throws.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object SessionDistanceOnLiftRef : PropertyReference1Impl(Session::class.java,
    "distanceOnLift", "getDistanceOnLift()D", 0) {
  public override fun `get`(receiver: Any?): Any? =   (receiver as Session).distanceOnLift
}
