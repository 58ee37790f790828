/*
 * Decides from the current connectivity status whether a failed membership redemption becomes a
 * no-network result that carries a localized message.
 */
package com.talmetro.carv.redux.profile

import android.content.Context
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.sync.getConnectivityStatus
import com.zenreria.rxredux.core.Action

class RedeemMembershipFailMapper (private val prefs: AppPreferences, private val appContext: Context):(ProfileResults.RedeemMembership.RedeemMembershipFail) -> Action? {
    // Emits nothing when a connection is possible, otherwise a no-network result
    override fun invoke(it: ProfileResults.RedeemMembership.RedeemMembershipFail):Action? {
        // Connectivity is checked when the failure is mapped, not when it happened, and the
        // failure's own contents are never read.
        return if (getConnectivityStatus(prefs, appContext).possible) {
            null
        } else ProfileResults.RedeemMembership.RedeemMembershipNoNetwork(appContext.getString(R.string.redeem_membership_no_network))
    }
}
