/*
 * Returns a new default Session.Battery each time it is invoked.
 */
package com.talmetro.carv.proto.carv_v2

private object BatteryDefaultInstance : () -> Session.Battery {
    override fun invoke() = Session.Battery()
}
