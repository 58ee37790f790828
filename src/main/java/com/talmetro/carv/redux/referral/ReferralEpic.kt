/*
 * Turns each refer-a-friend event into a referral link result: the epic fetches a URL through the
 * user object and emits either the URL or the failure status.
 */
package com.talmetro.carv.redux.referral

import com.talmetro.carv.proto.net.ReferralServiceEnvironment
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.Result
import com.talmetro.carv.utils.isDebug
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import io.reactivex.Observable

fun referralEpic(
        user: User
): (EpicParams<Action, AppState>) -> Observable<Action> = epic {(actions, _) ->
    actions.filter { ReferralEvents.ReferFriend::class.java.isInstance(it) }
            .cast(ReferralEvents.ReferFriend::class.java)
            .map {
        // Debug builds use staging and others use production, and since this runs in map, each
        // ReferFriend yields exactly one result.
        when (val result = user.requestReferAFriend(if(isDebug()) ReferralServiceEnvironment.STAGING else ReferralServiceEnvironment.PRODUCTION)) {
            is Result.Failure -> ReferralResults.GetReferralUrl.GetReferralUrlError(result.value)
            is Result.Success -> ReferralResults.GetReferralUrl.GotReferralUrl(result.value.url)
        }
    }
}
