/*
 * RxJava predicate that passes only CarvDeviceEvents.RawDataCollection instances, including
 * subtypes, rejecting everything else.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import io.reactivex.functions.Predicate

object RawDataCollectionFilter : Predicate<Any> {
 @Throws(Exception::class)
 override fun test(it: Any) = it is CarvDeviceEvents.RawDataCollection
}
