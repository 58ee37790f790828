/*
 * Two-constant enum saying whether an app version is supported or not.
 */
package com.talmetro.carv.redux

enum class AppVersionStatus {
    SUPPORTED,
    UNSUPPORTED
}
