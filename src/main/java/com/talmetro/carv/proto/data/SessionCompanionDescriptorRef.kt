/*
 * Bound reflection reference to the descriptor property of Session.Companion, read through its
 * getDescriptor getter.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class SessionCompanionDescriptorRef(receiver: Any?) : PropertyReference0Impl(receiver,
    Session.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
  /**
   * A null receiver, or one of any other type, makes this cast throw.
   */
  public override fun get(): Any? = (receiver as Session.Companion).descriptor
}
