/*
 * Pairs a left and a right CarvDeviceState with Bluetooth and data-rate status, and answers
 * whole-setup questions by combining the two sides. Each combined check is an and or an or over
 * per-side flags, and getSide picks a side by the Side enum.
 */
package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.recording.DataRateStatus
import com.zenreria.rxredux.core.State

data class CarvDevicesState(
    val left: CarvDeviceState = CarvDeviceState(Side.Left),
    val right: CarvDeviceState = CarvDeviceState(Side.Right),
    val bluetoothStatus: BluetoothStatus = BluetoothStatus.BLUETOOTH_NOT_AVAILABLE,
    val dataRateStatus: DataRateStatus? = null
) : State {
    fun getSide(side: Side) = when (side) {
        Side.Left -> left
        Side.Right -> right
    }

    /**
     * The checks run in priority order. A searching side wins, so left Scanning with right ready
     * gives Searching; both ready gives Connected; both saved gives Disconnected; anything else
     * gives Add.
     */
    fun deviceState(): MoreDeviceState {
        return when {
            right.isSearching || left.isSearching -> MoreDeviceState.Searching
            left.isReadyToRecord && right.isReadyToRecord -> MoreDeviceState.Connected
            right.isTrackerSavedInDB && left.isTrackerSavedInDB -> MoreDeviceState.Disconnected
            right.isTrackerSavedInDB && left.isTrackerSavedInDB -> MoreDeviceState.Disconnected
            else -> MoreDeviceState.Add
        }
    }

    fun isReadyToRecord() = left.isReadyToRecord && right.isReadyToRecord

    fun areTrackersConnected() = left.isTrackerReady && right.isTrackerReady

    fun areTrackersPaired() = left.isTrackerSavedInDB && right.isTrackerSavedInDB

    fun hasAtLeastOneTrackerPaired() = left.isTrackerSavedInDB || right.isTrackerSavedInDB

    fun isDfuInProgress() = left.dfuInProgress || right.dfuInProgress

    fun debuggingOutput() = "CarvDevicesState(\n\t\tleft: $left\n\t\tright: $right\n\t)"
}
