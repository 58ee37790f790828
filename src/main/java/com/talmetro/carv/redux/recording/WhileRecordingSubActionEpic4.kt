package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import io.reactivex.Observable

class WhileRecordingSubActionEpic4(
        private val epic: (EpicParams<CarvDeviceResults.Characteristics.Data, State>) -> Observable<Action>,
        private val hasMultipleChildren: Boolean
) : (EpicParams<Action, State>) -> Observable<Action> {

    override fun invoke(it: EpicParams<Action, State>): Observable<Action> {
        val (actions, state) = it

        // Filtering must come before the cast. Only Data instances reach cast, so it cannot throw
        // ClassCastException, and every other action is dropped.
        val actionsFiltered = actions.filter(WhileRecordingSubActionPredicate4(CarvDeviceResults.Characteristics.Data::class.java)).cast(CarvDeviceResults.Characteristics.Data::class.java)

        /* Only multicast child actions if needed */
        val actionsShared =
                if (hasMultipleChildren) actionsFiltered.share()
                else actionsFiltered

        return epic.invoke(EpicParams(actionsShared, state))
    }
}
