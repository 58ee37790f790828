/*
 * Passes only STATUS characteristic data results, checked by a runtime class instance test.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults

import io.reactivex.functions.Predicate

object HandleStatusesStatusPredicate : Predicate<Any> {
    override fun test(it: Any) =
            CarvDeviceResults.Characteristics.Data.STATUS::class.java.isInstance(it)
}
