/*
 * Accepts any value that is a RecordingEvents.GetLiveData instance, subclasses included, and
 * rejects everything else.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingEvents

import io.reactivex.functions.Predicate

object GetLiveDataPredicate : Predicate<Any> { override fun test(it: Any): Boolean = RecordingEvents.GetLiveData::class.java.isInstance(it) }
