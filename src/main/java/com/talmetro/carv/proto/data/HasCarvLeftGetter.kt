/*
 * Stateless function object that reads the hasCarvLeft flag from a SessionConfig.
 */
package com.talmetro.carv.proto.data

private object HasCarvLeftGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasCarvLeft
}
