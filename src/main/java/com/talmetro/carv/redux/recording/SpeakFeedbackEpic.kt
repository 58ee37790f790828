/*
 * Converts each RecordingResults.Feedback.Message action into a SpeakEngineFeedback speech event
 * that carries the message text. The latest app state decides whether the message is spoken at
 * all. A suppressed message maps to null through mapNullable instead of producing a speech event.
 * Every other action is filtered out.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.redux.speech.SpeechEvents
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

internal object SpeakFeedbackEpic : (EpicParams<Action, AppState>) -> Observable<Action> {
    override operator fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        // Each message is paired with the state stream through withLatestState, and the resulting
        // pair is checked against membership, skiing mode and the audio coach setting.
        val (actions, state) = params
        return actions
            .filter { RecordingResults.Feedback.Message::class.java.isInstance(it) }
            .cast(RecordingResults.Feedback.Message::class.java)
            .withLatestState(state)
            .mapNullable { (message: RecordingResults.Feedback.Message, state: AppState) ->
                val isNotMember = !state.profileState.isMember()
                val recordingState = state.recordingState
                val isFreeski = recordingState.currentMode is SkiingMode.Freeski
                val audioCoachOff = !recordingState.audioCoachEnabled
                // Only members hear engine feedback; in freeski it also needs the audio coach
                if (isNotMember || (isFreeski && audioCoachOff)) null else {
                    SpeechEvents.Speak.SpeakEngineFeedback(message.message)
                }
            }
    }
}
