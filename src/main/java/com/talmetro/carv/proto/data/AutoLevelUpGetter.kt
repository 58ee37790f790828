/*
 * Stateless function object that returns the autoLevelUp flag of a given SessionConfig.
 */
package com.talmetro.carv.proto.data

private object AutoLevelUpGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.autoLevelUp
}
