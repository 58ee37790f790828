package com.talmetro.carv.redux.device.types

import android.util.Log
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.redux.CarvDeviceResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar

/**
 * Being sealed, a when over these results can be exhaustive without an else branch.
 */
sealed class CarvDeviceResults : CarvDeviceResult {
    /**
     * These results are triggered by a call to recover a tracker
     */
    sealed class Recovery : CarvDeviceResults() {
        data class RequestedTrackerRecovery(override val side: Side) : Recovery()
        data class RecoveryStopped(override val side: Side) : Recovery()
        data class RecoveringTracker(override val side: Side, val macAddress: String) : Recovery()

        data class RecoveryScanTimeout(override val side: Side, val seconds: Int) : Recovery() {
            /**
             * Keeps the message from the inherited log() but replaces its level with Log.WARN, so
             * a scan timeout is logged as a warning whatever the default level is.
             */
            override fun log(): Pair<Int, String> {
                val (_, msg) = super.log()
                return Log.WARN to msg
            }
        }

        data class TrackerRecoveryError(
            override val side: Side,
            val macAddress: String,
            val message: String = "",
            val throwable: Throwable
        ) : Recovery(), EventForAnalytics, PopupEvent {
            /**
             * The error details come from the throwable. The message field is not added to this
             * event.
             */
            override fun analyticsEvent(): AnalyticsEvent =
                AnalyticsEvents.withErrorFrom(AnalyticsEvents.from("error_tracker_recovery"), throwable)

            /**
             * The snackbar text is fixed and does not include the message or MAC address.
             */
            override fun popup(): ShowSnackbar =
                ShowSnackbar("Error recovering tracker")
        }
    }

}
