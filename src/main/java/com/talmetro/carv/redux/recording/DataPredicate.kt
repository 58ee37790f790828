/*
 * Accepts any value that is an instance of Data or of a subtype of it; DataObservableFilter
 * filters with it.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object DataPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return CarvDeviceResults.Characteristics.Data::class.java.isInstance(it)
    }
}
