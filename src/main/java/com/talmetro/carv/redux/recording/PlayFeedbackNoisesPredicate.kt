/*
 * Accepts values that are RecordingResults.Feedback.Sound instances, such as the Sound feedback
 * that ReadFeedbackEpic emits.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingResults

import io.reactivex.functions.Predicate

object PlayFeedbackNoisesPredicate :
    Predicate<Any> {
    override fun test(it: Any): Boolean = RecordingResults.Feedback.Sound::class.java.isInstance(it)
}
