/*
 * Stateless function object that returns the useImperialUnits flag of a SessionConfig.
 */
package com.talmetro.carv.proto.data

private object UseImperialUnitsGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.useImperialUnits
}
