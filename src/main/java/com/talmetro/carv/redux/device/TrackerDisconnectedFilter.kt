/*
 * RxJava predicate that passes only CarvDeviceResults.ConnectedResult.TrackerDisconnected
 * instances and rejects every other value.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object TrackerDisconnectedFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceResults.ConnectedResult.TrackerDisconnected
}
