/*
 * Accepts only RecordingStarted results. RecordingStartedSwitchMapper casts its input without
 * checking it, so filtering with this predicate first avoids a ClassCastException.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingResults
import io.reactivex.functions.Predicate

object RecordingStartedPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return RecordingResults.RecordingStarted::class.java.isInstance(it)
    }
}
