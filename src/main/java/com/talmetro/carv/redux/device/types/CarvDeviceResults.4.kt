package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.redux.CarvDeviceResult
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter

/**
 * Sealed, so a `when` over these results must handle every subtype unless it adds an else branch.
 */
sealed class CarvDeviceResults : CarvDeviceResult {
  sealed class ScanResult : CarvDeviceResults() {
    /** Scan is in progress. */
    data class Scanning(
        override val side: Side,
        val type: ScanType,
        val filter: ScanFilter
    ) : ScanResult() {
      override fun log() =
          4 to "CarvDeviceResults.ScanResult.Scanning(side=$side, type: $type, macAddress=${filter.getDeviceAddress()}, name=${filter.getDeviceName()})"
    }

    /** Scan was cancelled. */
    data class ScanCancelled(override val side: Side) : ScanResult() {
      /**
       * Keeps the message from the inherited log() and changes only the level to 5.
       */
      override fun log() = 5 to super.log().second
    }

    /** Scan timed out. */
    data class ScanTimeout(override val side: Side, val seconds: Int) : ScanResult() {
      override fun log() = 5 to super.log().second
    }

    /** Scan has stopped. */
    data class ScanStopped(
        override val side: Side,
        val type: ScanType
    ) : ScanResult()

    /** Found a tracker. */
    data class FoundTracker(
        override val side: Side,
        val rxBleDevice: RxBleDevice,
        val rssi: Int
    ) : ScanResult() {
      /**
       * Uses the device's name and MAC address, not the filter's, so the log shows which tracker
       * matched.
       */
      override fun log() =
          4 to "Found a ${rxBleDevice.name} tracker for side: $side with macAddress: ${rxBleDevice.macAddress}, rssi: $rssi"
    }

    /** Error encountered during BLE scan. */
    data class ScanError(override val side: Side, val throwable: Throwable) :
        ScanResult(),
        EventForAnalytics {
      /**
       * Same inherited message, logged at level 6.
       */
      override fun log() = 6 to super.log().second
      /**
       * Reported under "error_scan", with details taken from the throwable.
       */
      override fun analyticsEvent(): AnalyticsEvent =
          AnalyticsEvents.withErrorFrom(AnalyticsEvents.from("error_scan"), throwable)
    }
  }

}
