/*
 * Returns a new Run.StateChange holding its constructor defaults on every call.
 */
package com.talmetro.carv.proto.carv_v3

internal object StateChangeDefaultInstance :
    Function0<com.talmetro.carv.proto.carv_v3.Run.StateChange> {
  override fun invoke(): com.talmetro.carv.proto.carv_v3.Run.StateChange =
    com.talmetro.carv.proto.carv_v3.Run.StateChange()
}
