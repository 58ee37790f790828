/*
 * Passes only Calibrate device events, checked by a runtime class instance test.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceEvents

import io.reactivex.functions.Predicate

object CalibrateEventPredicate : Predicate<Any> {
    override fun test(it: Any) =
            CarvDeviceEvents.Calibrate::class.java.isInstance(it)
}
