/*
 * Turns profile-load requests into the actions from the user's profile and boot-room loaders. It
 * also runs both loaders once as soon as the epic is subscribed, before any request arrives.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.rxLoadBootRoom
import com.talmetro.carv.engine.rxLoadProfile
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class LoadProfileEpic (private val user: User):(EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // Merged into the returned stream, so both loads start on subscription without waiting for
        // an event.
        val initialLoad = Observable.merge(user.rxLoadProfile(), user.rxLoadBootRoom())
        // share() lets the two flatMaps below read one filtered upstream subscription instead of
        // each subscribing to the action stream on its own.
        val loads = params.component1()
            .filter(LoadProfilePredicate)
            .cast(ProfileEvents.LoadProfile::class.java).share()

        // Each LoadProfile event starts one profile load and one boot-room load; flatMap keeps
        // earlier loads running when a new event arrives.
        return Observable.merge(initialLoad,
            loads.flatMap { user.rxLoadProfile() },
            loads.flatMap { user.rxLoadBootRoom() }
        )
    }
}
