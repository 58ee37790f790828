/*
 * Function object exposing a SessionConfig's drills list, with the element type widened to a star
 * projection.
 */
package com.talmetro.carv.proto.data

private object DrillsGetter : (SessionConfig) -> List<*> {
    override fun invoke(config: SessionConfig): List<*> = config.drills
}
