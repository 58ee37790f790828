/*
 * Matches SetHeight events by runtime type, for filtering an action stream before casting to
 * SetHeight.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object SetHeightPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.UserInfo.SetHeight::class.java.isInstance(it)
    }
}
