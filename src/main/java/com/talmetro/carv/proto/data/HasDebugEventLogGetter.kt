/*
 * Stateless function object that reads the hasDebugEventLog flag of a SessionConfig.
 */
package com.talmetro.carv.proto.data

private object HasDebugEventLogGetter : (SessionConfig) -> Boolean {
    override fun invoke(config: SessionConfig): Boolean = config.hasDebugEventLog
}
