/*
 * Persists the boot room from profile state whenever a user, ski or boot info event arrives. The
 * three filtered branches are merged, so each matching event triggers one save through the
 * injected User. The events are then discarded, so the epic dispatches no actions.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable
import timber.log.Timber

class SaveBootRoomEpic(private val user: User) : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        val actionStream = params.actions
        val dispatchState = params.state
        return Observable.merge(
                actionStream.filter(UserInfoPredicate).cast(ProfileEvents.UserInfo::class.java),
                actionStream.filter(SkiInfoPredicate).cast(ProfileEvents.SkiInfo::class.java),
                actionStream.filter(BootInfoPredicate).cast(ProfileEvents.BootInfo::class.java)
        )
                .doOnNext {
                    saveBootRoom(dispatchState, user, it)
                }
                .ignoreElements()
                .toObservable()
    }

    private fun saveBootRoom(dispatchState: Observable<*>, user: User, events: ProfileEvents) {
        // blockingFirst blocks the calling thread until the state observable yields a value and
        // then takes that first value. The value is cast to AppState to read the boot room.
        val bootRoom = (dispatchState.blockingFirst() as AppState).profileState.bootRoom
        Timber.v("Saving bootroom: $bootRoom")
        val timeBefore = System.nanoTime()
        user.saveBootRoom(bootRoom)
        // The elapsed nanoseconds divided by one million give milliseconds; for example, 2500000
        // ns logs 2.5 ms.
        Timber.v("Took ${(System.nanoTime() - timeBefore) / 1000000.0} ms to save bootroom on thread ${Thread.currentThread().name}")
    }
}
