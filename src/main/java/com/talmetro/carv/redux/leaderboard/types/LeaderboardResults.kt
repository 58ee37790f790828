/*
 * Defines the closed set of result values that the leaderboard part of the redux layer produces,
 * each implementing LeaderboardResult. Loading a leaderboard and loading one run's details are
 * each modelled as a nested sealed family (loading, success, failure, error), so handlers can
 * match them exhaustively. Several cases override log() to return an Android log priority paired
 * with a message. The favourite toggles also implement EventForAnalytics and build their events
 * through one shared helper.
 */
package com.talmetro.carv.redux.leaderboard.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.redux.LeaderboardResult
import com.talmetro.carv.rust.Leaderboard
import com.talmetro.carv.utils.stringify

sealed class LeaderboardResults : LeaderboardResult {

    /**
     * Carries every leaderboard state keyed by its request, so each request maps to at most one
     * FilteredLeaderboardState.
     */
    data class LeaderboardsUpdated(
        val leaderboards: Map<LeaderboardReq, FilteredLeaderboardState>
    ) : LeaderboardResults()

    object LeaderboardSearchBoxOpened : LeaderboardResults()

    /**
     * A null query is a valid payload here and is distinct from any string.
     */
    data class LeaderboardSearchChanged(val query: String?) : LeaderboardResults()

    /**
     * Shared base for adding and removing a favourite; both subclasses expose the same three
     * values, so withMetadata can read them without knowing which case it is.
     */
    sealed class FavouriteToggled : LeaderboardResults() {
        abstract val userUuid: String
        abstract val filter: LocationFilterSelection
        abstract val numberOfFavourites: Int

        data class Favourited(
            override val numberOfFavourites: Int,
            override val userUuid: String,
            override val filter: LocationFilterSelection
        ) : FavouriteToggled(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent {
                return AnalyticsEvent("LeaderboardFavourite_Add")
                    .withMetadata()
            }
        }

        data class UnFavourited(
            override val numberOfFavourites: Int,
            override val userUuid: String,
            override val filter: LocationFilterSelection
        ) : FavouriteToggled(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent {
                return AnalyticsEvent("LeaderboardFavourite_Remove")
                    .withMetadata()
            }
        }

        /**
         * Adds user, favouritesCount and filter as string parameters; the count goes through
         * toString (3 becomes "3") and the filter contributes its name. Because this extension is
         * declared inside the class, userUuid and the other values resolve to the toggle's
         * properties, while this@withMetadata is the event being extended.
         */
        protected fun AnalyticsEvent.withMetadata(): AnalyticsEvent {
            // with(AnalyticsEvents) brings withStringParam into scope, which is why the receiver
            // has to be named explicitly.
            return with(AnalyticsEvents) {
                this@withMetadata
                    .withStringParam("user", userUuid)
                    .withStringParam("favouritesCount", numberOfFavourites.toString())
                    .withStringParam("filter", filter.name)
            }
        }
    }

    sealed class LoadLeaderboard : LeaderboardResults() {
        data class Loading(val filter: LeaderboardReq) : LoadLeaderboard()

        data class Success(
            val filter: LeaderboardReq,
            val leaderboard: Leaderboard,
            val favouritesCount: Int
        ) : LoadLeaderboard() {
            /**
             * The message reports the result of rows() together with the request rendered through
             * stringify.
             */
            override fun log(): Pair<Int, String> {
                val leaderboardRows = leaderboard.rows()
                return Pair(
                    Log.INFO,
                    "Loaded $leaderboardRows leaderboard entries with $favouritesCount favourites " +
                        "for ${filter.stringify()}"
                )
            }
        }

        /**
         * status defaults to null, so the message can read "status: null"; a leaderboard is still
         * carried alongside the failed request.
         */
        data class Failure(
            val request: LeaderboardReq,
            val status: Status? = null,
            val leaderboard: Leaderboard
        ) : LoadLeaderboard() {
            override fun log(): Pair<Int, String> {
                return Pair(
                    Log.ERROR,
                    "Failure fetching leaderboard. status: $status, filter: ${request.stringify()}"
                )
            }
        }

        /**
         * Both throwable and message are optional, and a null one appears as "null" in the log
         * text.
         */
        data class Error(
            val filter: LeaderboardReq,
            val throwable: Throwable? = null,
            val message: String? = null
        ) : LoadLeaderboard() {
            override fun log(): Pair<Int, String> {
                return Pair(
                    Log.ERROR,
                    "Error fetching leaderboard. " +
                        "message: $message, filter: ${filter.stringify()}, error: $throwable"
                )
            }
        }
    }

    /**
     * Identifies the leaderboard user whose run details are to be shown.
     */
    data class ViewLeaderboardEntryRunDetails(val user: League.User) : LeaderboardResults()

    sealed class LoadRunDetail : LeaderboardResults() {
        object Loading : LoadRunDetail()

        data class Success(val run: Run) : LoadRunDetail() {
            /**
             * Only the run's iq value goes into the message.
             */
            override fun log(): Pair<Int, String> {
                return Pair(
                    Log.INFO,
                    "Got leaderboard run detail: IQ: ${run.iq}"
                )
            }
        }

        /**
         * Unlike Success and Error in this family, this case does not override log().
         */
        data class Failure(val status: Status) : LoadRunDetail()

        data class Error(val e: Throwable) : LoadRunDetail() {
            override fun log(): Pair<Int, String> {
                return Pair(
                    Log.ERROR,
                    "Error fetching leaderboard run details. error: $e"
                )
            }
        }
    }
}
