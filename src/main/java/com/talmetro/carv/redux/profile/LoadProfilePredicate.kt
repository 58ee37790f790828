/*
 * Matches LoadProfile events, including subclasses, by runtime type so an action stream can be
 * filtered before casting.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object LoadProfilePredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.LoadProfile::class.java.isInstance(it)
    }
}
