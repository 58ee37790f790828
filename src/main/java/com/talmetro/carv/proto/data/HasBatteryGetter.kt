/*
 * Returns the hasBattery flag of the given SessionConfig as a plain Boolean.
 */
package com.talmetro.carv.proto.data

private object HasBatteryGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasBattery
}
