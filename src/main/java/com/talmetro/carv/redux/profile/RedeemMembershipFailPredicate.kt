/*
 * Matches RedeemMembershipFail results by runtime type so the redeem epic can filter and then cast
 * them.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileResults
import io.reactivex.functions.Predicate

object RedeemMembershipFailPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileResults.RedeemMembership.RedeemMembershipFail::class.java.isInstance(it)
    }
}
