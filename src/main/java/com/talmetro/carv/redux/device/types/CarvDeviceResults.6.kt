package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.redux.CarvDeviceResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar

sealed class CarvDeviceResults : CarvDeviceResult {
    sealed class WriteDataResult : CarvDeviceResults() {
        /**
         * Every write result carries the command, so logs and analytics can name which write it
         * was.
         */
        abstract val command: Command

        data class Writing(override val side: Side, override val command: Command) : WriteDataResult()
        data class Wrote(override val side: Side, override val command: Command) : WriteDataResult()
        data class WriteError(
            override val side: Side,
            override val command: Command,
            val error: Throwable
        ) : WriteDataResult(), EventForAnalytics {
            /**
             * The message comes from WriteDataResult.log(), so the text stays the same while the
             * level rises from 3 to 6.
             */
            override fun log(): Pair<Int, String> = 6 to super.log().second
            override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.withErrorFrom(
                AnalyticsEvents.from("error_write_tracker_command"),
                error
            )
        }

        /**
         * This is an expression over a sealed hierarchy, so any new subclass of WriteDataResult
         * needs its own branch here or the file will not compile.
         */
        override fun log(): Pair<Int, String> = when (this) {
            is Writing -> 3 to "Writing $side : ${command.name}"
            is Wrote -> 3 to "Wrote $side : ${command.name}"
            is WriteError -> 3 to "WriteError $side : ${command.name}, $error"
        }
    }

    sealed class ToggleCarvResult : CarvDeviceResults() {
        data class ToggledSendCarv(
            override val side: Side,
            val sending: Boolean
        ) : ToggleCarvResult()

        data class ToggleSendCarvError(
            override val side: Side,
            val t: Throwable
        ) : ToggleCarvResult()
    }

    data class TrackerSwap(override val side: Side, val insertSide: Side, val oppositeInsertSide: Side?) :
        CarvDeviceResults(), PopupEvent {
        override fun popup() = ShowSnackbar("Swapping trackers")

        /**
         * The three sides are only printed here. The condition in the text is not evaluated in
         * this class.
         */
        override fun log(): Pair<Int, String> = 4 to
                "TrackerSwap as trackerSide($side) != insertSide($insertSide) && insertSide($insertSide) != oppositeInsertSide($oppositeInsertSide)"
    }

    data class DataRateSet(override val side: Side, val hz: Int) : CarvDeviceResults()

    sealed class Characteristics : CarvDeviceResults() {
        data class Battery(
            override val side: Side,
            val batteryLevel: Int
        ) : Characteristics()

        data class BleCharacteristicError(
            override val side: Side,
            val macAddress: String,
            val message: String = "",
            val throwable: Throwable,
        ): Characteristics(), EventForAnalytics {
            /**
             * This keeps the inherited message and changes only the level, to 6.
             */
            override fun log(): Pair<Int, String> = 6 to super.log().second

            override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.withErrorFrom(
                AnalyticsEvents.from("error_ble_characteristic"),
                throwable
            )
        }
    }

}
