/*
 * Epic that ignores its incoming actions and state and, on each invoke, returns the stream from
 * ProgressInfo.rxLoadAbilityLevels() cast to Action so the store can dispatch its items.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.rxLoadAbilityLevels
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.rust.ProgressInfo
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

object AbilityLevelsEpic : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {
    override fun invoke(it: EpicParams<ProfileAction, AppState>) =
            ProgressInfo.rxLoadAbilityLevels().cast(Action::class.java)
}
