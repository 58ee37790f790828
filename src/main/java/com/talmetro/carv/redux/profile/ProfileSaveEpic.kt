/*
 * Turns profile actions into edit and reload work by merging two filtered branches of the action
 * stream. Each Save action's bytes go to rxEditProfile, and each ProfileEdited result seen on the
 * stream starts rxLoadProfile, both on the injected user.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.rxEditProfile
import com.talmetro.carv.engine.rxLoadProfile
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.EditProfileResult
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

// Saves a new profile photo, and reloads the profile once an edit has gone through.
internal class ProfileSaveEpic(private val user: User) :
    (EpicParams<ProfileAction, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // Only the first component of the params, the action stream, is taken, so the app state is
        // never read here.
        val (actions) = params
        return actions.run {
            // With flatMap, a second Save arriving before the first finishes runs alongside it
            // rather than cancelling it.
            Observable.merge(
                filter { ProfileEvents.ProfilePhoto.Save::class.java.isInstance(it) }
                    .cast(ProfileEvents.ProfilePhoto.Save::class.java)
                    .flatMap { action ->
                        user.rxEditProfile(action.bytes)
                    },
                filter { EditProfileResult.ProfileEdited::class.java.isInstance(it) }
                    .cast(EditProfileResult.ProfileEdited::class.java)
                    .flatMap { user.rxLoadProfile() }
            )
        }
    }
}
