/*
 * Epic that ignores actions and state and wraps a ToggleLeaderboardSuccess result in an observable
 * via justObservable. The result is built from user.get(), which is read at the moment invoke
 * runs, not when the stream is subscribed.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ToggleLeaderboardResult
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class ToggleLeaderboardSuccessEpic(private val user: User) : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {
    override fun invoke(it: EpicParams<ProfileAction, AppState>): Observable<Action> =
            ToggleLeaderboardResult.ToggleLeaderboardSuccess(user.get()).justObservable()
}
