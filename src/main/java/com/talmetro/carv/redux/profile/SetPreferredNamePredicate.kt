/*
 * Matches SetPreferredName events by runtime type, for filtering an action stream before casting
 * to that event.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object SetPreferredNamePredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.SetPreferredName::class.java.isInstance(it)
    }
}
