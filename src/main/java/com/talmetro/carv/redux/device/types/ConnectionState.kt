/*
 * Connection lifecycle of one tracker. Each phase is a singleton except Updating, which carries
 * part, total parts and percentage, defaulting to 1, 1 and 0.
 */
package com.talmetro.carv.redux.device.types

sealed class ConnectionState {
    object Recovering : ConnectionState()
    object Scanning : ConnectionState()
    object Connecting : ConnectionState()
    object Authorizing : ConnectionState()
    object Authorized : ConnectionState()
    object Disconnected : ConnectionState()
    object PreparingUpdate : ConnectionState()
    data class Updating(
        val part: Int = 1,
        val totalParts: Int = 1,
        val percentage: Int = 0
    ) : ConnectionState()
}
