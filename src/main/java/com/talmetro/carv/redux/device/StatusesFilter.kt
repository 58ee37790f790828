/*
 * RxJava predicate that passes only CarvDeviceResults.Characteristics.Data.STATUSES instances and
 * rejects every other value.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object StatusesFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceResults.Characteristics.Data.STATUSES
}
