/*
 * Rx filter predicate that passes only values that are EditProfileResult.ProfileEdited instances
 * or subclasses.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.redux.profile.types.EditProfileResult
import io.reactivex.functions.Predicate

object ProfileEditedPredicate : Predicate<Any> {
    override fun test(it: Any) = EditProfileResult.ProfileEdited::class.java.isInstance(it)
}
