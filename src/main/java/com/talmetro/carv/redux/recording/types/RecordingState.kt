/*
 * Holds recording state as a data class implementing State, whose defaults describe a stopped
 * freeski session without hardware and with the audio coach on. Every field is a val, so each
 * update needs a new instance, such as one made by copy. isStopped and isRecording derive from
 * sessionState, and toString prints a multi-line summary.
 */
package com.talmetro.carv.redux.recording.types

import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.proto.data.Live
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.utils.stringify
import com.zenreria.rxredux.core.State

data class RecordingState(
    val sessionData: Live = Live(),
    val sessionState: SessionState = SessionState.Stopped(false),
    val audioCoachEnabled: Boolean = true,
    val currentMode: SkiingMode = SkiingMode.Freeski(FreeSki()),
    val currentSessionId: String = "",
    val currentDay: Day? = null,
    val recordingMode: RecordingMode = RecordingMode.WITHOUT_HARDWARE,
    val recordingNotes: String = "",
) : State {

    /**
     * Lazy is sound because sessionState is a val, and a copied instance gets its own lazy value.
     */
    val isStopped: Boolean by lazy {
        sessionState is SessionState.Stopped
    }

    val isRecording: Boolean by lazy {
        sessionState is SessionState.Recording
    }

    /**
     * currentSessionId is left out, and currentDay shows only its activity date, or null when
     * currentDay is null.
     */
    override fun toString(): String {
        return "RecordingState(\n" +
            "\t\tsessionState: $sessionState\n" +
            "\t\tcurrentMode: $currentMode\n" +
            "\t\tsessionData: ${sessionData.stringify()}\n" +
            "\t\taudioCoachEnabled: $audioCoachEnabled\n" +
            "\t\tcurrentDay: ${currentDay?.activity?.date}\n" +
            "\t\trecordingMode: $recordingMode\n" +
            "\t\trecordingNotes: $recordingNotes\n" +
            "\t) "
    }
}
