/*
 * Matches PurgeUser events by runtime type so the purge epic can filter and then cast.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object PurgeUserPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.PurgeUser::class.java.isInstance(it)
    }
}
