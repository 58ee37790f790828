package com.talmetro.carv.proto.db

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Property reference to the descriptor of a bound [Session.Companion].
 */
internal class SessionCompanionDescriptorProperty(receiver: Any?) : PropertyReference0Impl(receiver,
        Session.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
  /**
   * Takes no argument because the Session.Companion receiver is bound at construction; a receiver
   * of any other type throws ClassCastException here.
   */
  override fun get(): Any? = (receiver as Session.Companion).descriptor
}
