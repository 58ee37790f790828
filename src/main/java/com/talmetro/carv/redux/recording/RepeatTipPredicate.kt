/*
 * Accepts only values that are RecordingEvents.RepeatTip instances or subclasses; every other
 * value returns false.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingEvents

import io.reactivex.functions.Predicate

object RepeatTipPredicate : Predicate<Any> { override fun test(it: Any): Boolean = RecordingEvents.RepeatTip::class.java.isInstance(it) }
