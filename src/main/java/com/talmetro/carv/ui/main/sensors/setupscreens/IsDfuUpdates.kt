/*
 * An RxJava filter that lets through only CarvDeviceResults.DfuUpdates items from a stream of any
 * type.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object IsDfuUpdates : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is CarvDeviceResults.DfuUpdates
    }
}
