/*
 * Matches PurgeUserServerMetrics events by runtime type, so the metrics epic can filter before it
 * casts.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object PurgeServerMetricsPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.PurgeUserServerMetrics::class.java.isInstance(it)
    }
}
