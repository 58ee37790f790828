/*
 * Defines the sealed set of result values that the recording state flow produces: start and stop,
 * flow switching, dialogs and coachmarks, engine output, sensor and tracker connectivity, feedback
 * and simulation. Because the hierarchy is sealed, an exhaustive `when` over it is checked by the
 * compiler, so a new subclass must be handled wherever such a match exists. Some subclasses
 * override log() to return a priority-and-message pair, and others override shouldLog() to return
 * false.
 */
package com.talmetro.carv.redux.recording.types

import com.talmetro.carv.proto.data.Command
import com.talmetro.carv.proto.data.Commands
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.Live
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.redux.RecordingResult
import com.talmetro.carv.redux.recording.DataRateStatus
import com.talmetro.carv.rust.Engine
import com.talmetro.carv.rust.Record
import com.talmetro.carv.utils.stringify

// Log priorities follow android.util.Log: 4 = INFO, 5 = WARN
sealed class RecordingResults : RecordingResult {

    data class StartRecording(val skiingMode: SkiingMode, val mode: RecordingMode) : RecordingResults()

    data class RecordingStarted(
        val engineEngine: Engine,
        val record: Record, val flow: Flow, val config: SessionConfig, val mode: SkiingMode
    ) : RecordingResults() {
        /**
         * Only the skiing mode goes into the message; the engine, record, flow and config are left
         * out.
         */
        override fun log() = 4 to "RecordingStarted(mode=$mode)"
    }

    sealed class RecordingFinished : RecordingResults() {
        /**
         * Only the with-runs case carries a session start date; the no-runs case is a payload-free
         * singleton.
         */
        data class RecordingFinishedWithRuns(val sessionStartDate: DateComponents) : RecordingFinished()
        object RecordingFinishedWithoutRuns : RecordingFinished()
    }

    data class SwitchFlow(val mode: SkiingMode) : RecordingResults()
    data class FlowSwitched(val mode: SkiingMode) : RecordingResults()

    data class ShowPurchaseTrackersDialog(val attemptedMode: SkiingMode) : RecordingResults()
    data class ShowNoTrackersDialog(val noTrackersAllowed: Boolean, val attemptedMode: SkiingMode) : RecordingResults()
    object ShowModeSwitchCoachmark : RecordingResults()
    object DismissModeSwitchCoachmark : RecordingResults()

    data class EngineCommands(val commands: Commands) : RecordingResults() {
        /**
         * Returns false so that engine command batches are kept out of the log; the same holds for
         * LiveDataUpdate and Status.
         */
        override fun shouldLog() = false
    }

    data class TodayUpdated(val day: Day?, val session: Session?) : RecordingResults() {
        /**
         * Both fields are nullable, and the safe calls make a missing day or session print as
         * "null" instead of throwing.
         */
        override fun log() = 4 to "TodayUpdated(day=${day?.stringify()}, session=${session?.stringify()})"
    }

    object DisconnectedSensorsDuringRecording : RecordingResults() {
        /**
         * Reuses the inherited message text and only raises the priority to 5.
         */
        override fun log() = 5 to super.log().second
    }

    object ReconnectedSensorsDuringRecording : RecordingResults()

    sealed class TrackerConnectionResults : RecordingResults() {
        data class BadConnectionDuringRecording(val status: DataRateStatus) : TrackerConnectionResults() {
            override fun log() = 5 to "Bad tracker connection: $status"
        }

        object RestoredConnectionDuringRecording : TrackerConnectionResults() {
            override fun log() = 4 to "Bad tracker connection restored"
        }
    }

    data class LiveDataUpdate(val live: Live) : RecordingResults() {
        override fun shouldLog() = false
    }

    /**
     * The payload type is fully qualified because the simple name Status would refer to this
     * nested class itself.
     */
    data class Status(val status: com.talmetro.carv.proto.data.Status) : RecordingResults() {
        override fun shouldLog() = false
    }

    sealed class Feedback : RecordingResults() {
        data class Sound(val sound: Command.Sound) : Feedback()
        /**
         * Fully qualified for the same reason, since Message here names this nested class.
         */
        data class Message(val message: com.talmetro.carv.proto.data.Message) : Feedback()
        data class NotHandled(val prompt: Command.Prompt<*>?) : Feedback()
    }

    // Stop

    sealed class StopResults : RecordingResults() {
        object StoppingRecording : StopResults()
        /**
         * runsCount defaults to 0, so callers may omit it, and startTime may be null.
         */
        data class StoppedRecording(
            val hasRuns: Boolean,
            val startTime: Double?,
            val runsCount: Int = 0
        ) : StopResults()
    }

    // Simulation

    object NoSimulationData : RecordingResults()
    data class SimulationStarted(val uuid: String, val time: Long) : RecordingResults()
    data class SimulationFinished(val uuid: String) : RecordingResults()
}
