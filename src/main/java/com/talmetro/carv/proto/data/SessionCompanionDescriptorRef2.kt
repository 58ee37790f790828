/*
 * Bound reflection reference to Session.Companion's descriptor; get casts the stored receiver, so
 * anything but the companion makes it throw.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class SessionCompanionDescriptorRef2(receiver: Any?) : PropertyReference0Impl(receiver,
    Session.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
  public override fun get(): Any? = (receiver as Session.Companion).descriptor
}
