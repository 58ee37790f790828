/*
 * Narrows the full action stream to RecordingAction values with ClassFilter8 and hands them, with
 * the current state, to the wrapped epic, so that epic sees nothing else; its output stays typed
 * as general Action.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.RecordingAction
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

class SubActionEpic8(
        private val epic: (EpicParams<RecordingAction, AppState>) -> Observable<Action>,
        private val hasMultipleChildren: Boolean) :
        (EpicParams<Action, AppState>) -> Observable<Action> {

    override fun invoke(actions: EpicParams<Action, AppState>): Observable<Action> {
        val (currentActionStream, currentState) = actions
        // When hasMultipleChildren is set, share() multicasts the filtered stream, so several
        // subscriptions made by the epic do not each subscribe to the source again.
        val selectedActionStreams = currentActionStream
                .filter(ClassFilter8(RecordingAction::class.java))
                .cast(RecordingAction::class.java)
                .run { if(hasMultipleChildren) share() else this }
        val selectedEpicParams = EpicParams(selectedActionStreams, currentState)
        return epic(selectedEpicParams)
    }
}
