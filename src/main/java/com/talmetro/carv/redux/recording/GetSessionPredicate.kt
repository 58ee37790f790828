/*
 * Accepts only values that are RecordingEvents.UpdateToday instances or subclasses of it; anything
 * else fails.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingEvents

import io.reactivex.functions.Predicate

object GetSessionPredicate : Predicate<Any> { override fun test(it: Any): Boolean = RecordingEvents.UpdateToday::class.java.isInstance(it) }
