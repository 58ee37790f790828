/*
 * Accepts values that are CarvDeviceResults.RssiResult.RssiReading instances, subclasses included;
 * every other value fails the test.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.device.types.CarvDeviceResults

import io.reactivex.functions.Predicate

object SendRssiPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean =
        CarvDeviceResults.RssiResult.RssiReading::class.java.isInstance(it)
}
