/*
 * Models the outcomes of loading monitors as training results: a silent loading state, a success
 * that logs the monitor names at debug level, and an error that logs at error level and also
 * supplies an analytics event.
 */
package com.talmetro.carv.redux.training.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.redux.TrainingResult

internal sealed class LoadMonitorsResult: TrainingResult {

    object Loading: LoadMonitorsResult() {
        override fun shouldLog() = false
    }

    data class LoadMonitorsSuccess(val monitors: List<Monitor>): LoadMonitorsResult() {
        /**
         * With two monitors named A and B, the text is "Loaded 2 Monitors: A, B", because
         * joinToString separates items with a comma and a space.
         */
        override fun log(): Pair<Int, String> =
            Log.DEBUG to "Loaded ${monitors.size} Monitors: " +
                    monitors.joinToString { it.name }
    }
    data class LoadMonitorsError(val throwable: Throwable, val message: String? = null): LoadMonitorsResult(), EventForAnalytics {
        /**
         * Keeps the message text inherited through LoadMonitorsResult and only changes the
         * priority to error.
         */
        override fun log(): Pair<Int, String> = Log.ERROR to super<LoadMonitorsResult>.log().second
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_load_monitors")
    }
}
