/*
 * RxJava predicate that passes only CarvDeviceEvents.StepChange.ClickedTracker instances and
 * rejects every other value.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import io.reactivex.functions.Predicate

object ClickedTrackerFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceEvents.StepChange.ClickedTracker
}
