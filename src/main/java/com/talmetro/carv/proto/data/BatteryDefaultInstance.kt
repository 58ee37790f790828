/*
 * Supplies a fresh Session.Battery built from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.data

internal object BatteryDefaultInstance : () -> Session.Battery {
  override fun invoke(): Session.Battery = Session.Battery()
}
