/*
 * Returns the hasCarvRight flag of the given SessionConfig as a plain Boolean.
 */
package com.talmetro.carv.proto.data

private object HasCarvRightGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasCarvRight
}
