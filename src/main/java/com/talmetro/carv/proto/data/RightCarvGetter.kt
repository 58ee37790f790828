/*
 * Yields the nullable rightCarv CarvConfig of a SessionConfig, returning null when it is unset.
 */
package com.talmetro.carv.proto.data

private object RightCarvGetter : (SessionConfig) -> CarvConfig? {
    override fun invoke(config: SessionConfig): CarvConfig? = config.rightCarv
}
