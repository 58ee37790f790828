/*
 * Accepts values that are PhoneDataEvents.GpsEvents.GPS instances, subclasses included; all other
 * values fail the test.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.device.phone.PhoneDataEvents

import io.reactivex.functions.Predicate

object ReadGpsPredicate : Predicate<Any> { override fun test(it: Any): Boolean = PhoneDataEvents.GpsEvents.GPS::class.java.isInstance(it) }
