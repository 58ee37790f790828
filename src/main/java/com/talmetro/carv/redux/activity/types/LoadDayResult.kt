/*
 * Result types for loading one day, each carrying the DateComponents it was requested for, so
 * every result can be matched to its date. A loading marker holds only the date. Success adds a
 * nullable Day. Error adds the throwable and also yields an analytics event.
 */
package com.talmetro.carv.redux.activity.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.redux.ActivityResult

sealed class LoadDayResult : ActivityResult {
    abstract val dateComponents: DateComponents

    data class LoadingDay(
            override val dateComponents: DateComponents
    ) : LoadDayResult()

    data class LoadDaySuccess(
            override val dateComponents: DateComponents,
            val day: Day?
    ) : LoadDayResult() {
        override fun log(): Pair<Int, String> {
            // Safe calls keep a null day from throwing; any missing part is printed as null in the
            // message.
            return Log.INFO to "Loaded day: ${day?.activity?.date} at ${day?.activity?.place} with ${day?.membership}"
        }
    }

    data class LoadDayError(
            override val dateComponents: DateComponents,
            val throwable: Throwable
    ) : LoadDayResult(), EventForAnalytics {
        override fun log(): Pair<Int, String> {
            // Takes the message from the log() inherited through LoadDayResult and only raises its
            // level to Log.ERROR.
            return Log.ERROR to super<LoadDayResult>.log().second
        }

        override fun analyticsEvent(): AnalyticsEvent {
            return with(AnalyticsEvents) { from("error_load_day").withErrorFrom(throwable) }
        }
    }

}
