/*
 * Calls the injected user's rxToggleLeaderBoard() once for each LeaderboardOptIn action and
 * dispatches whatever that call emits as actions.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.rxToggleLeaderBoard
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class ToggleLeaderboardEpic(private val user: User) : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // flatMap subscribes to each toggle as its action arrives without waiting for earlier
        // toggles to finish, so results from successive opt-ins can interleave.
        return params.actions
                .filter(LeaderboardOptInPredicate)
                .cast(ProfileEvents.LeaderboardOptIn::class.java)
                .flatMap { toggleLeaderboard(user, it) }
    }

    /**
     * The event argument is unused, so every opt-in action triggers the same parameterless toggle.
     */
    private fun toggleLeaderboard(user: User, it:ProfileEvents.LeaderboardOptIn) = user.rxToggleLeaderBoard()
}
