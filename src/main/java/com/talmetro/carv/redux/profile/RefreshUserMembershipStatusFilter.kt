/*
 * Matches RefreshUserMembershipStatus events, subclasses included, when used to filter a stream.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents

import io.reactivex.functions.Predicate

object RefreshUserMembershipStatusFilter : Predicate<Any> {

    override fun test(it: Any): Boolean = ProfileEvents.RefreshUserMembershipStatus::class.java.isInstance(it)
}
