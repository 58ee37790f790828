/*
 * Returns the timeZoneOffset integer of a SessionConfig unchanged, with no unit conversion.
 */
package com.talmetro.carv.proto.data

private object TimeZoneOffsetGetter : (SessionConfig) -> Int {
    override fun invoke(config: SessionConfig): Int = config.timeZoneOffset
}
