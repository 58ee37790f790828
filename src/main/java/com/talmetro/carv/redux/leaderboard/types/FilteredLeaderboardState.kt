/*
 * Holds one leaderboard screen's view state and derives which of the loading, warning, error,
 * empty or entry views to show. Empty title and subtitle string resources are fixed at
 * construction from emptyState; the other flags are worked out on each call.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.R
import com.talmetro.carv.rust.Leaderboard
import com.talmetro.carv.utils.Some

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

data class FilteredLeaderboardState(
    val loading: Boolean = false,
    val leaderboard: Leaderboard? = null,
    val errorState: ErrorState = ErrorState.None,
    val emptyState: EmptyState = EmptyState.None,
    val clickable: Boolean = false
) {
    val emptyTitle: Int
    val emptySubtitle: Int

    /**
     * With entries already shown, loading gets a bar; with none, showLoadingFullSize is used
     * instead, so at most one of the two is true.
     */
    fun showLoadingBar(): Boolean = loading && hasEntries()

    fun hasEntries(): Boolean = emptyState == EmptyState.None

    fun showLoadingFullSize(): Boolean = loading && !hasEntries()

    fun showWarning(): Boolean = errorState == ErrorState.WarningBar

    fun showError(): Boolean = errorState == ErrorState.Error

    /**
     * Needs no entries, no full error and no load running; a WarningBar alone does not hide the
     * empty view.
     */
    fun showEmpty(): Boolean = !hasEntries() && !showError() && !loading

    fun showCurrentUsersPosition(): Boolean = hasEntries() && leaderboard?.user() != null

    val lastRefreshed: LocalDateTime?
        get() = leaderboard?.let {
            // lastUpdatedAt is read as epoch seconds and shown in the device's default zone.
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(it.lastUpdatedAt().toLong()),
                ZoneId.systemDefault()
            )
        }

    fun leaderboard(): Some<Leaderboard> = leaderboard?.let { Some.Value(it) } ?: Some.Empty

    init {
        // None shares the NoEntries strings, so each when covers every value and both vals are
        // always assigned.
        emptyTitle = when (emptyState) {
            EmptyState.None, EmptyState.NoEntries -> R.string.leaderboard_empty_title
            EmptyState.NoFavoriteResults -> R.string.leaderboard_empty_favourite_results_title
            EmptyState.NoFavourites -> R.string.leaderboard_empty_favourites_title
        }
        emptySubtitle = when (emptyState) {
            EmptyState.None, EmptyState.NoEntries -> R.string.leaderboard_empty_subtitle
            EmptyState.NoFavoriteResults -> R.string.leaderboard_empty_favourite_results_subtitle
            EmptyState.NoFavourites -> R.string.leaderboard_empty_favourites_subtitle
        }
    }
}
