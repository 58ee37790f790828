/*
 * Models the outcomes of changing a user's leaderboard visibility as ProfileResult values: a
 * loading marker, a success carrying the updated User, and two failure kinds that each also give
 * an analytics event and a snackbar popup.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.db.User
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.redux.ProfileResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar

sealed class ToggleLeaderboardResult : ProfileResult {
    object Loading : ToggleLeaderboardResult()

    data class ToggleLeaderboardSuccess(val user: User) :
        ToggleLeaderboardResult() {
        /**
         * Logs the flag read from the returned User, so the log shows the visibility after the
         * change.
         */
        override fun log() = 3 to "VisibleOnLeaderboard = ${user.visibleOnLeaderboard}"
    }

    /**
     * Holds a Status where ToggleLeaderboardError holds an optional Throwable; both send the same
     * analytics event and differ only in snackbar text.
     */
    data class ToggleLeaderboardFailed(val status: Status) :
        ToggleLeaderboardResult(), EventForAnalytics, PopupEvent {
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_toggle_leaderboard")
        override fun popup() =
            ShowSnackbar("Changing leaderboard visibility failed")

        /**
         * Keeps the message from the inherited log() and replaces only the number; the qualified
         * super picks the implementation inherited through ToggleLeaderboardResult.
         */
        override fun log() = 6 to super<ToggleLeaderboardResult>.log().second
    }

    data class ToggleLeaderboardError(val t: Throwable? = null) :
        ToggleLeaderboardResult(), EventForAnalytics, PopupEvent {
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_toggle_leaderboard")
        override fun popup() =
            ShowSnackbar("Error changing leaderboard visibility")

        override fun log() = 6 to super<ToggleLeaderboardResult>.log().second
    }
}
