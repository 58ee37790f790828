/*
 * Unbound property reference that the state entry uses to read the Activity from a StateChange.
 */
package com.talmetro.carv.proto.carv_v3

internal object StateChangeStateRef : kotlin.jvm.internal.PropertyReference1Impl(
  com.talmetro.carv.proto.carv_v3.Run.StateChange::class.java,
  "state",
  "getState()Lcom/talmetro/carv/proto/carv_v3/Activity;",
  0
) {
  override fun get(receiver: Any?): Any? =
      (receiver as com.talmetro.carv.proto.carv_v3.Run.StateChange).state
}
