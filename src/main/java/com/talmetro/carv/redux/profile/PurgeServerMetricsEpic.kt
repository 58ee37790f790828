/*
 * Answers each PurgeUserServerMetrics event by purging the user's server metrics, then emitting a
 * PurgedUserServerMetrics result, one result per event.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class PurgeServerMetricsEpic (private val user: User):(EpicParams<ProfileAction, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // Filtering first keeps the cast from failing on other actions; the purge runs
        // synchronously in map on the delivering thread, and an exception from it ends this stream
        // with an error.
        return params.component1().filter(PurgeServerMetricsPredicate).cast(ProfileEvents.PurgeUserServerMetrics::class.java)
            .map { event -> purgeServerMetrics(user, event) }
    }

    companion object {
        /**
         * The event's contents are not read, and each call returns the same result object only
         * after the purge returns.
         */
        private fun purgeServerMetrics(user: User, event: ProfileEvents.PurgeUserServerMetrics): Action {
            user.purgeServerMetrics()
            return ProfileResults.PurgedUserServerMetrics
        }
    }
}
