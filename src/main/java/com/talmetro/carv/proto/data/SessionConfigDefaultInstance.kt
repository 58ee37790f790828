/*
 * Builds a new SessionConfig from constructor defaults on every call; no instance is cached.
 */
package com.talmetro.carv.proto.data

private object SessionConfigDefaultInstance: () -> SessionConfig {
    override fun invoke(): SessionConfig = SessionConfig()
}
