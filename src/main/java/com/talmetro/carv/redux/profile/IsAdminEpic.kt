/*
 * Epic that ignores the action stream and state and returns the injected user's rxIsAdmin()
 * stream, cast to Action, so its items are dispatched.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.rxIsAdmin
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class IsAdminEpic(private val user: User) : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(it: EpicParams<ProfileAction, AppState>) = user.rxIsAdmin().cast(Action::class.java)

}
