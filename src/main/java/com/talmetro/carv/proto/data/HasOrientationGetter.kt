/*
 * Stateless function object that reads the hasOrientation flag from a SessionConfig.
 */
package com.talmetro.carv.proto.data

private object HasOrientationGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasOrientation
}
