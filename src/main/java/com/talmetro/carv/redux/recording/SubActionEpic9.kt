/*
 * Wraps an epic whose input is already typed as Action. The filter on Action::class.java passes
 * every element, since RxJava 2 streams carry no nulls, so the epic gets the same actions through
 * a new EpicParams.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

class SubActionEpic9(
        private val epic: (EpicParams<Action, AppState>) -> Observable<Action>,
        private val hasMultipleChildren: Boolean) :
        (EpicParams<Action, AppState>) -> Observable<Action> {

    override fun invoke(actions: EpicParams<Action, AppState>): Observable<Action> {
        val (currentActionStream, currentState) = actions
        val selectedActionStreams = currentActionStream
                .filter(ClassFilter9(Action::class.java))
                .cast(Action::class.java)
                .run { if(hasMultipleChildren) share() else this }
        // State passes through unchanged; only the action stream in the params is replaced.
        val selectedEpicParams = EpicParams(selectedActionStreams, currentState)
        return epic(selectedEpicParams)
    }
}
