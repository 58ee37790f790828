/*
 * Stateless function object that returns the hasAcceleration flag of a SessionConfig.
 */
package com.talmetro.carv.proto.data

private object HasAccelerationGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasAcceleration
}
