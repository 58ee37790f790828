/*
 * Passes only WriteError results from device writes, using a runtime class instance test.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults

import io.reactivex.functions.Predicate

object AlertOnErrorWriteErrorPredicate : Predicate<Any> {
    override fun test(it: Any) =
            CarvDeviceResults.WriteDataResult.WriteError::class.java.isInstance(it)
}
