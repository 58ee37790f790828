/*
 * Exposes Session's active flag as a single unbound property reference.
 */
package com.talmetro.carv.proto.db

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [Session.active].
 */
internal object SessionActiveProperty : PropertyReference1Impl(Session::class.java, "active", "getActive()Z", 0) {
  /**
   * A receiver that is not a Session fails the cast with ClassCastException.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).active
}
