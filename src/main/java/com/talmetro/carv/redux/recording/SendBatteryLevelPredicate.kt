/*
 * Accepts values that are PhoneBatteryLevel instances, subclasses included, and returns false for
 * anything else.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.receivers.PhoneBatteryLevel

import io.reactivex.functions.Predicate

object SendBatteryLevelPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean = PhoneBatteryLevel::class.java.isInstance(it)
}
