/*
 * Chooses how a failure shows: nothing, a warning bar, or a full error.
 */
package com.talmetro.carv.redux.leaderboard.types

enum class ErrorState {
    None,
    WarningBar,
    Error
}
