/*
 * Unbound property reference that reads startTime from a StateChange. The signature names a getter
 * that returns a double.
 */
package com.talmetro.carv.proto.carv_v3

internal object StateChangeStartTimeRef : kotlin.jvm.internal.PropertyReference1Impl(
    com.talmetro.carv.proto.carv_v3.Run.StateChange::class.java, "startTime",
    "getStartTime()D", 0) {
  override fun get(receiver: Any?): Any? =
      (receiver as com.talmetro.carv.proto.carv_v3.Run.StateChange).startTime
}
