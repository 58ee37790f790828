/*
 * Adapts an epic that handles only RecordingAction so that it can run on the full action stream.
 * invoke keeps the RecordingAction instances, casts them, and calls the wrapped epic with that
 * narrowed stream and the state stream, which passes through unchanged.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.RecordingAction
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class RecordingActionSubActionEpic(
    private val epic: (EpicParams<RecordingAction, AppState>) -> Observable<Action>,
    private val hasMultipleChildren: Boolean
) : (EpicParams<Action, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        val (actions, state) = params

        var recordingActions = actions.filter(ActionClassPredicate(RecordingAction::class.java)).cast(RecordingAction::class.java)

        // When several child epics subscribe, share() gives them one upstream subscription to the
        // filtered actions instead of one subscription each.
        if (hasMultipleChildren) {
            recordingActions = recordingActions.share()
        }

        return epic.invoke(EpicParams(
            recordingActions,
            state
        ))
    }

}
