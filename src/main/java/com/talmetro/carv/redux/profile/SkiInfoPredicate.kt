/*
 * Rx filter predicate that passes only values that are ProfileEvents.SkiInfo instances or
 * subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object SkiInfoPredicate : Predicate<Any> {
    override fun test(it: Any) = ProfileEvents.SkiInfo::class.java.isInstance(it)
}
