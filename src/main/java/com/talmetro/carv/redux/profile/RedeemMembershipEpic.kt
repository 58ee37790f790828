/*
 * Watches for failed membership redemptions and passes each one to the mapper, which follows the
 * failure with a no-network result only when no connection is possible.
 */
package com.talmetro.carv.redux.profile

import android.content.Context
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.utils.mapNullable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class RedeemMembershipEpic (private val prefs: AppPreferences, private val appContext: Context):(EpicParams<ProfileAction, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        // Consumes a result action rather than an event; the mapper gives null for failures seen
        // while a connection is possible.
        return params.component1()
            .filter(RedeemMembershipFailPredicate)
            .cast(ProfileResults.RedeemMembership.RedeemMembershipFail::class.java)
            .mapNullable(RedeemMembershipFailMapper(prefs, appContext))
    }
}
