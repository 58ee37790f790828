/*
 * Lists why a leaderboard shows no rows; None means entries exist.
 */
package com.talmetro.carv.redux.leaderboard.types

enum class EmptyState {
    None,
    NoEntries,
    NoFavoriteResults,
    NoFavourites
}
