/*
 * RxJava predicate that passes only CarvDeviceEvents.Reset instances, rejecting every other value.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import io.reactivex.functions.Predicate

object ResetFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceEvents.Reset
}
