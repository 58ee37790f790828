package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.redux.CarvDeviceResult
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

/**
 * Sealed, so a when over these results must cover every subtype listed here.
 */
sealed class CarvDeviceResults : CarvDeviceResult {

  // connection events
  sealed class ConnectedResult : CarvDeviceResults() {
    data class TrackerConnecting(
      override val side: Side,
      val macAddress: String
    ) : ConnectedResult() {
      // log level 4 (info)
      override fun log(): Pair<Int, String> =
        4 to "TrackerConnecting(side=$side, macAddress=$macAddress)"
    }

    /**
     * Holds the live device, connection and controller, so equality and the generated toString
     * cover those objects too; log() avoids printing them.
     */
    data class TrackerConnected(
      override val side: Side,
      val rxBleDevice: RxBleDevice,
      val rxBleConnection: RxBleConnection,
      val controller: CarvDeviceController,
    ) : ConnectedResult() {
      // log level 4 (info); logs only the device address instead of the full objects
      override fun log(): Pair<Int, String> =
        4 to "TrackerConnected(side=$side, macAddress=${rxBleDevice.macAddress})"
    }

    /**
     * Reason defaults to "Unknown", so the log line and the analytics parameter always have a
     * value even when no cause is supplied.
     */
    data class TrackerDisconnected(
      override val side: Side,
      val macAddress: String,
      val reason: String = "Unknown",
    ) : ConnectedResult(),
      EventForAnalytics {

      // log level 5 (warn)
      override fun log(): Pair<Int, String> =
        5 to "TrackerDisconnected(side=$side, macAddress=$macAddress, reason=$reason)"

      /**
       * Every disconnect is also reported to analytics as "error_tracker_disconnect", carrying the
       * reason as its "reason" parameter.
       */
      override fun analyticsEvent(): AnalyticsEvent =
        AnalyticsEvents.withStringParam(
          AnalyticsEvents.from("error_tracker_disconnect"), "reason", reason
        )
    }
  }

  // rssi
  sealed class RssiResult : CarvDeviceResults() {
    data class RssiReading(
      override val side: Side,
      val timestampSeconds: Double,
      val rssi: Long
    ) : RssiResult() {
      /**
       * Readings are always kept out of the log, unlike RssiError, which keeps the inherited
       * logging behaviour.
       */
      override fun shouldLog(): Boolean {
        return false
      }
    }

    data class RssiError(override val side: Side, val t: Throwable) : RssiResult()
  }

  //datapacket
  data class DataPacketSample(
    override val side: Side,
    val timestampSeconds: Double,
    val sampleFrequencySeconds: Float,
    val packetCount: Long
  ) : CarvDeviceResults() {
    override fun shouldLog(): Boolean {
      return false
    }
  }

  //dbf
  data class DBFSample(
    override val side: Side,
    val timestampSeconds: Double,
    val sampleFrequencySeconds: Float,
    val count: Long
  ) : CarvDeviceResults() {
    override fun shouldLog(): Boolean {
      return false
    }
  }

}
