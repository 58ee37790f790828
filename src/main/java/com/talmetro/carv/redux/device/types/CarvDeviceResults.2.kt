package com.talmetro.carv.redux.device.types

import android.util.Log
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.SyncTimestamp
import com.talmetro.carv.redux.CarvDeviceResult
import com.talmetro.carv.rust.Analytics
import io.reactivex.Observable

sealed class CarvDeviceResults : CarvDeviceResult {

    sealed class PacketForwarding : CarvDeviceResults() {

        data class EnablePacketForwarding(override val side: Side) : PacketForwarding()

        data class DisablePacketForwarding(override val side: Side) : PacketForwarding()

        /**
         * Packet-forwarding results, enable or disable, never ask to be logged.
         */
        override fun shouldLog(): Boolean = false

        companion object {
            /**
             * Emits one result per side, Left then Right, so both devices are always switched
             * together.
             */
            fun enablePacketForwarding(): Observable<EnablePacketForwarding> =
                Observable.just(
                    EnablePacketForwarding(Side.Left),
                    EnablePacketForwarding(Side.Right)
                )

            fun disablePacketForwarding(): Observable<DisablePacketForwarding> =
                Observable.just(
                    DisablePacketForwarding(Side.Left),
                    DisablePacketForwarding(Side.Right)
                )
        }
    }

    sealed class TimestampSync : CarvDeviceResults() {

        data class TimeSyncing(
            override val side: Side,
            val timestampCharacteristicRequestedAt: Double,
            val syncTimestamp: SyncTimestamp
        ) : TimestampSync(),
            EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.bleTimestampSync(syncTimestamp)

            override fun shouldLog(): Boolean = true
        }

        /**
         * The level check is strict, so a lowestDelta of exactly 0.1 stays INFO while 0.15 becomes
         * WARN.
         */
        data class TimeSyncComplete(
            override val side: Side,
            val timestampCharacteristicRequestedAt: Double,
            val lowestDelta: Double,
            val syncTimestamp: SyncTimestamp
        ) : TimestampSync(),
            EventForAnalytics {
            /**
             * Reports the same analytics event as TimeSyncing, built from syncTimestamp alone.
             */
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.bleTimestampSync(syncTimestamp)

            // A large sync delta is logged as a warning
            override fun log(): Pair<Int, String> =
                (if (lowestDelta > .1) Log.WARN else Log.INFO) to super.log().second
        }

        data class TimeSyncError(
            override val side: Side,
            val macAddress: String,
            val throwable: Throwable
        ) : TimestampSync(),
            EventForAnalytics {
            /**
             * The throwable's details are attached to an "error_time_sync" event.
             */
            override fun analyticsEvent(): AnalyticsEvent =
                AnalyticsEvents.withErrorFrom(AnalyticsEvents.from("error_time_sync"), throwable)

            /**
             * Keeps the message from the default log and only raises its level to ERROR.
             */
            override fun log(): Pair<Int, String> = Log.ERROR to super.log().second
        }
    }
}
