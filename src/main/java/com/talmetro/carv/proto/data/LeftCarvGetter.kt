/*
 * Yields the nullable leftCarv CarvConfig of a SessionConfig, returning null when it is unset.
 */
package com.talmetro.carv.proto.data

private object LeftCarvGetter : (SessionConfig) -> CarvConfig? {
    override fun invoke(config: SessionConfig): CarvConfig? = config.leftCarv
}
