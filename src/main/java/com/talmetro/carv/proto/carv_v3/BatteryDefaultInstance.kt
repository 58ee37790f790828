/*
 * Supplies a Session.Battery built from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.carv_v3

private object BatteryDefaultInstance : () -> Session.Battery {
    override fun invoke(): Session.Battery = Session.Battery()
}
