/*
 * Returns the hasPressure flag of the given SessionConfig as a plain Boolean.
 */
package com.talmetro.carv.proto.data

private object HasPressureGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasPressure
}
