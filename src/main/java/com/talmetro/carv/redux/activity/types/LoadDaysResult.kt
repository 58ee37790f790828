/*
 * Result types for loading the list of day activities: a loading singleton, a success holding the
 * returned Activity list, and an error that is both logged and reported to analytics.
 */
package com.talmetro.carv.redux.activity.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.redux.ActivityResult

sealed class LoadDaysResult : ActivityResult {
    object LoadingDays : LoadDaysResult()

    data class LoadDaysSuccess(
            val response: List<Activity>
    ) : LoadDaysResult() {
        override fun log(): Pair<Int, String> {
            // Only the count is logged, so an empty response logs "Loaded 0 days".
            return Log.INFO to "Loaded ${response.size} days"
        }
    }

    data class LoadDaysError(
            val throwable: Throwable,
            val message: String? = null
    ) : LoadDaysResult(), EventForAnalytics {
        override fun log(): Pair<Int, String> {
            // Keeps the message from the log() inherited through LoadDaysResult and only switches
            // the level to Log.ERROR.
            return Log.ERROR to super<LoadDaysResult>.log().second
        }

        override fun analyticsEvent(): AnalyticsEvent {
            return with(AnalyticsEvents) { from("error_load_days").withErrorFrom(throwable) }
        }
    }
}
