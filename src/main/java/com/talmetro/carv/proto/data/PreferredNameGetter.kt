/*
 * Returns the nullable preferredName string of a SessionConfig, passing null straight through.
 */
package com.talmetro.carv.proto.data

private object PreferredNameGetter : (SessionConfig) -> String? {
    override fun invoke(config: SessionConfig): String? = config.preferredName
}
