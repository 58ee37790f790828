package com.talmetro.carv.redux.device.types

import android.util.Log
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.CarvDeviceResult
import no.nordicsemi.android.dfu.DfuServiceController

// Results reported by Carv devices: characteristic data variants (EMPTY, UNRECOGNIZED,
// TRACKER_NOT_SYNCED) and the DFU update results with their progress and connection states.
sealed class CarvDeviceResults : CarvDeviceResult {

    sealed class Characteristics : CarvDeviceResults() {
        sealed class Data : Characteristics(){
            data class EMPTY(override val side: Side) : Characteristics.Data(){
                /**
                 * Returns false so empty reads stay out of the log; the other Data variants keep
                 * the inherited behaviour.
                 */
                override fun shouldLog(): Boolean = false
            }
            data class UNRECOGNIZED(override val side: Side) : Characteristics.Data()
            data class TRACKER_NOT_SYNCED(override val side: Side) : Characteristics.Data()
        }
    }

    sealed class DfuUpdates : CarvDeviceResults() {
        /**
         * dfuController is a constructor property, so it takes part in equals, hashCode and the
         * logged toString.
         */
        data class OnDfuServiceStarted(
            override val side: Side,
            override val macAddress: String,
            val dfuController: DfuServiceController
        ) : DfuUpdates() {
            // Logged at info level with the DfuUpdates message.
            override fun log(): Pair<Int, String> =
                Pair(Log.INFO, super.log().second)
        }
        /**
         * Values are stored as given; no range or consistency check is made here.
         */
        data class OnDfuProgressChanged(
            override val side: Side,
            override val macAddress: String,
            val percent: Int,
            val speed: Float,
            val avgSpeed: Float,
            val currentPart: Int,
            val partsTotal: Int,
        ) : DfuUpdates()

        data class OnDfuDeviceDisconnecting(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceDisconnected(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceConnecting(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceConnected(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        /**
         * Keeps the level from CarvDeviceResult but swaps the message for this data class's
         * toString, so every field, such as percent and speeds, appears in the log line.
         */
        override fun log(): Pair<Int, String> =
            Pair(super.log().first, "DfuUpdates::$this")

        /**
         * Every DFU result must carry the device address as well as its side.
         */
        abstract val macAddress: String
    }
}
