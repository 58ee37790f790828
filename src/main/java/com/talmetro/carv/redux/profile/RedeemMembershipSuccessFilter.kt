/*
 * Matches a successful membership redemption result, subclasses included, for use as a stream
 * filter.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileResults

import io.reactivex.functions.Predicate

object RedeemMembershipSuccessFilter : Predicate<Any> {

    override fun test(it: Any): Boolean =
        ProfileResults.RedeemMembership.RedeemMembershipSuccess::class.java.isInstance(it)
}
