/*
 * Property reference bound to StateChange.Companion. The state entry uses it as the owner of its
 * descriptor.
 */
package com.talmetro.carv.proto.carv_v3

internal class StateChangeStateDescriptorRef(
  receiver: Any?
) : kotlin.jvm.internal.PropertyReference0Impl(
  receiver,
  com.talmetro.carv.proto.carv_v3.Run.StateChange.Companion::class.java,
  "descriptor",
  "getDescriptor()Lpbandk/MessageDescriptor;",
  0
) {
  /**
   * Reads descriptor at call time. Any receiver other than the companion throws
   * ClassCastException.
   */
  override fun get(): Any = (receiver as com.talmetro.carv.proto.carv_v3.Run.StateChange.Companion).descriptor
}
