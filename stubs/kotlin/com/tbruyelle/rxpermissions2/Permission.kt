// Stand-in for rxpermissions' Permission (library not served), written from this app's callers.
package com.tbruyelle.rxpermissions2

/** The outcome of asking for one permission. */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false,
)
