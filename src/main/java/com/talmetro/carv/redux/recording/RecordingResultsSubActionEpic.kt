/*
 * Adapts an epic that handles only RecordingResults so that it can run on the full action stream.
 * invoke filters with ResultsClassPredicate, casts the matches, and hands them with the unchanged
 * state stream to the wrapped epic, returning its actions directly.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class RecordingResultsSubActionEpic(
    private val epic: (EpicParams<RecordingResults, AppState>) -> Observable<Action>,
    private val hasMultipleChildren: Boolean
) : (EpicParams<Action, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        val (actions, state) = params

        var results = actions.filter(ResultsClassPredicate(RecordingResults::class.java)).cast(RecordingResults::class.java)

        // share() makes several child subscribers use one subscription to the filtered results
        // instead of one subscription each.
        if (hasMultipleChildren) {
            results = results.share()
        }

        return epic.invoke(EpicParams(
            results,
            state
        ))
    }

}
