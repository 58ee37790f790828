/*
 * Rx filter predicate that passes only values that are ProfileEvents.BootInfo instances or
 * subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object BootInfoPredicate : Predicate<Any> {
    override fun test(it: Any) = ProfileEvents.BootInfo::class.java.isInstance(it)
}
