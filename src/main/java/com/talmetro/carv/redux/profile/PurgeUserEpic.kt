/*
 * Answers each PurgeUser event by purging the user and then emitting a PurgedUser result, one
 * result per event.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class PurgeUserEpic (private val user: User):(EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // The filter keeps the cast from failing on other actions; the purge runs synchronously in
        // map, so an exception from it ends this stream.
        return params.component1().filter(PurgeUserPredicate).cast(ProfileEvents.PurgeUser::class.java)
            .map { event -> purgeUser(user, event) }
    }

    companion object {
        /**
         * Ignores the event's contents; the result is produced only after purge returns.
         */
        private fun purgeUser(user: User, event: ProfileEvents.PurgeUser): Action {
            user.purge()
            return ProfileResults.PurgedUser
        }
    }
}
