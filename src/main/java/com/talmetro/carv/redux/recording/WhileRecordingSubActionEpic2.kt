/*
 * Wraps a child epic: it passes the incoming actions through a class-instance predicate,
 * optionally multicasts them, and gives them with the unchanged state stream to the child, whose
 * output is returned.
 */
package com.talmetro.carv.redux.recording

import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import io.reactivex.Observable

class WhileRecordingSubActionEpic2(
        private val epic: (EpicParams<Action, State>) -> Observable<Action>,
        private val hasMultipleChildren: Boolean
) : (EpicParams<Action, State>) -> Observable<Action> {

    override fun invoke(it: EpicParams<Action, State>): Observable<Action> {
        val (actions, state) = it

        // The predicate checks against Action itself, so every action passes, because RxJava
        // streams carry no nulls.
        val actionsFiltered = actions.filter(WhileRecordingSubActionPredicate2(Action::class.java)).cast(Action::class.java)

        /* Only multicast child actions if needed */
        val actionsShared =
                if (hasMultipleChildren) actionsFiltered.share()
                else actionsFiltered

        return epic.invoke(EpicParams(actionsShared, state))
    }
}
