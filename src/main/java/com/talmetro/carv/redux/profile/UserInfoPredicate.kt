/*
 * Rx filter predicate that passes only values that are ProfileEvents.UserInfo instances or
 * subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object UserInfoPredicate : Predicate<Any> {
    override fun test(it: Any) = ProfileEvents.UserInfo::class.java.isInstance(it)
}
