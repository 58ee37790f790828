/*
 * Matches SetWeight events by runtime type, for filtering an action stream before casting to
 * SetWeight.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object SetWeightPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.UserInfo.SetWeight::class.java.isInstance(it)
    }
}
