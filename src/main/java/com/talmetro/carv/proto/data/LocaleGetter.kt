/*
 * Reads the nullable locale string of a SessionConfig, passing null straight through.
 */
package com.talmetro.carv.proto.data

private object LocaleGetter : (SessionConfig) -> String? {
    override fun invoke(config: SessionConfig): String? = config.locale
}
