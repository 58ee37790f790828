/*
 * Accepts a value only when it is an instance of RecordingEvents.StopRecording and rejects
 * everything else.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingEvents
import io.reactivex.functions.Predicate

object StopRecordingPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return RecordingEvents.StopRecording::class.java.isInstance(it)
    }
}
