/*
 * Passes only INSERT_INFORMATION results, which FixInsertConfigEpic then casts, using a runtime
 * class instance test.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults

import io.reactivex.functions.Predicate

object FixInsertConfigPredicate : Predicate<Any> {
    override fun test(it: Any) =
            CarvDeviceResults.Characteristics.Data.INSERT_INFORMATION::class.java.isInstance(it)
}
