/*
 * RxJava predicate that passes only CarvDeviceResults.Characteristics.FirmwareVersion instances
 * and rejects every other value.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object FirmwareVersionFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceResults.Characteristics.FirmwareVersion
}
