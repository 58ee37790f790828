package com.talmetro.carv.redux.device.types

import android.util.Log
import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.redux.CarvDeviceResult

/**
 * Sealed, so a when over these results can be exhaustive without an else branch.
 */
sealed class CarvDeviceResults : CarvDeviceResult {

  // DFU update result types, each a holder for one DFU step that reports its own log line or analytics event.
  sealed class DfuUpdates : CarvDeviceResults() {
    /**
     * Steps without overrides use the inherited log line. As data classes, two results with the
     * same side and address are equal.
     */
    data class OnDfuProcessStarting(
      override val side: Side,
      override val macAddress: String,
    ) : DfuUpdates()

    data class OnEnablingDfuMode(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuProcessStarted(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuFirmwareValidating(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuCompleted(
      override val side: Side,
      override val macAddress: String,
      val version: FirmwareVersion
    ) : DfuUpdates() {
      /**
       * Overrides the inherited log line so the installed firmware version is included.
       */
      override fun log(): Pair<Int, String> {
        return Log.INFO to "OnDfuCompleted: Firmware updated to $version for $side $macAddress"
      }
    }

    data class OnDfuAborted(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates(), EventForAnalytics {
      /**
       * Keeps the inherited message text and changes only the priority to ERROR.
       */
      override fun log(): Pair<Int, String> {
        return Log.ERROR to super.log().second
      }

      override fun analyticsEvent(): AnalyticsEvent? {
        return (AnalyticsEvents.from("error_dfu_aborted"))
      }
    }

    data class OnDfuError(
      override val side: Side,
      override val macAddress: String,
      val error: Int,
      val errorType: Int,
      val message: String?
    ) : DfuUpdates(), EventForAnalytics {
      override fun log(): Pair<Int, String> {
        return Log.ERROR to super.log().second
      }

      override fun analyticsEvent(): AnalyticsEvent? {
        // A null message is interpolated as the text "null".
        val errorDescription = "error: $error, errorType: $errorType message: $message"
        return AnalyticsEvents.withError(AnalyticsEvents.from("error_dfu"), errorDescription)
      }
    }
  }

}
