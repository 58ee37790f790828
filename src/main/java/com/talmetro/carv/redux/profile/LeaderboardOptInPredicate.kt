/*
 * Rx filter predicate that passes only values that are ProfileEvents.LeaderboardOptIn instances or
 * subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object LeaderboardOptInPredicate : Predicate<Any> {
    override fun test(it: Any) = ProfileEvents.LeaderboardOptIn::class.java.isInstance(it)
}
