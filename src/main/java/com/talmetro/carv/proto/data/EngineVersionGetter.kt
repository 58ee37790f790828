/*
 * Reads the nullable engineVersion string of a SessionConfig, passing null straight through.
 */
package com.talmetro.carv.proto.data

private object EngineVersionGetter : (SessionConfig) -> String? {
    override fun invoke(config: SessionConfig): String? = config.engineVersion
}
