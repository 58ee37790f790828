/*
 * Returns the hasGps flag of the given SessionConfig as a plain Boolean.
 */
package com.talmetro.carv.proto.data

private object HasGpsGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasGps
}
