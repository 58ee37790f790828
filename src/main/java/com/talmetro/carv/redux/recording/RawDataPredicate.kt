/*
 * Accepts a value only when it is an instance of Data.RAW_DATA, which is a narrower test than
 * DataPredicate's check for any Data.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object RawDataPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return CarvDeviceResults.Characteristics.Data.RAW_DATA::class.java.isInstance(it)
    }
}
