package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

/**
 * Matches RefreshSettings events by runtime type so the settings epic can filter and then cast.
 */
object RefreshSettingsPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return ProfileEvents.RefreshSettings::class.java.isInstance(it)
    }
}
