/*
 * Passes only Identify device events, checked by a runtime class instance test.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceEvents

import io.reactivex.functions.Predicate

object IdentifyPredicate : Predicate<Any> {
    override fun test(it: Any) =
            CarvDeviceEvents.Identify::class.java.isInstance(it)
}
