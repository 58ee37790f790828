/*
 * Folds actions into DebugState, which collects time-series histories for debug display. The
 * boolean "eventSampling" preference switches the isDebugStateEnabled flag, and other actions are
 * recorded only while that flag is set. Each sample result becomes a pair of (timestamp minus
 * resetAtSeconds, count divided by sampleFrequencySeconds). For example, timestamp 105.0,
 * resetAtSeconds 100.0, count 20 and sampleFrequencySeconds 2 give (5.0, 10.0). The reset event
 * and recording start or stop rebuild the state and keep only the enabled flag.
 */
package com.talmetro.carv.redux.debug

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.settings.SettingsResults
import com.talmetro.carv.utils.seconds
import com.zenreria.rxredux.core.Action

val debugReducer: (DebugState, Action) -> DebugState =
    { oldState, action ->
        val filteredState = if (action is SettingsResults.PrefSet<*> && action.pref == "eventSampling" && action.value is Boolean) {
            oldState.copy(isDebugStateEnabled = action.value)
        } else {
            oldState
        }
        filteredState
            .takeIf { it.isDebugStateEnabled }
            ?.let {
                it.reduce(action)
            }
            ?: filteredState

    }

private fun DebugState.reduce(action: Action): DebugState {
    return when (action) {
        is DebugEvents.ResetEventHistoryCounters -> {
            // Rebuilds the state from its constructor with the enabled flag and seconds, so every
            // other field takes the constructor default.
            DebugState(isDebugStateEnabled, seconds)
        }
        is RecordingResults.StartRecording -> {
            DebugState(isDebugStateEnabled)
        }
        is RecordingEvents.StopRecording -> {
            DebugState(isDebugStateEnabled)
        }
        is PhoneDataEvents.GpsEvents.GPS -> {
            // Raw GPS events are appended whole, not turned into time-and-value pairs.
            copy(gpsEventHistory = gpsEventHistory + action)
        }
        is DebugResults.PhoneSensorSample -> {
            // All three phone sensor histories get a point at the same time offset from this one
            // sample.
            copy(
                accelerometerEventHistory = accelerometerEventHistory + (action.timestampSeconds - resetAtSeconds to (action.acceleration / action.sampleFrequencySeconds)),
                orientationEventHistory = orientationEventHistory + (action.timestampSeconds - resetAtSeconds to (action.orientation / action.sampleFrequencySeconds)),
                pressureEventHistory = pressureEventHistory + (action.timestampSeconds - resetAtSeconds to (action.pressure / action.sampleFrequencySeconds))
            )
        }
        is DebugResults.GpsSample -> {
            copy(
                gpsEventCountHistory = gpsEventCountHistory + (action.timestampSeconds - resetAtSeconds to (action.gps/action.sampleFrequencySeconds))
            )

        }
        is CarvDeviceResults.DataPacketSample -> {
            when (action.side) {
                Side.Left -> copy(leftPacketFrequencyHistory = leftPacketFrequencyHistory + (action.timestampSeconds - resetAtSeconds to (action.packetCount/action.sampleFrequencySeconds)))
                Side.Right -> copy(rightPacketFrequencyHistory = rightPacketFrequencyHistory + (action.timestampSeconds - resetAtSeconds to (action.packetCount/action.sampleFrequencySeconds)))
            }
        }
        is CarvDeviceResults.RssiResult.RssiReading -> {
            when (action.side) {
                // RSSI readings are stored as read, not divided by a sampling length.
                Side.Left -> copy(leftRssiHistory = leftRssiHistory + (action.timestampSeconds - resetAtSeconds to action.rssi))
                Side.Right -> copy(rightRssiHistory = rightRssiHistory + (action.timestampSeconds - resetAtSeconds to action.rssi))
            }
        }
        is CarvDeviceResults.DBFSample -> {
            when (action.side) {
                Side.Left -> copy(leftDBFHistory = leftDBFHistory + (action.timestampSeconds - resetAtSeconds to (action.count/action.sampleFrequencySeconds)))
                Side.Right -> copy(rightDBFHistory = rightDBFHistory + (action.timestampSeconds - resetAtSeconds to (action.count/action.sampleFrequencySeconds)))
            }
        }
        else -> {
          // Any unlisted action leaves the state unchanged.
          this
        }
    }

}
