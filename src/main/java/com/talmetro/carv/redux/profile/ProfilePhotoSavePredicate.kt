/*
 * Rx filter predicate that passes only values that are ProfileEvents.ProfilePhoto.Save instances
 * or subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.ProfileEvents
import io.reactivex.functions.Predicate

object ProfilePhotoSavePredicate : Predicate<Any> {
    override fun test(it: Any) = ProfileEvents.ProfilePhoto.Save::class.java.isInstance(it)
}
