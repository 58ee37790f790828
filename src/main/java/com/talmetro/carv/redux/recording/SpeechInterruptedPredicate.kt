/*
 * Accepts values that are SpeechResults.Speak.SpeechInterrupted instances, subclasses included;
 * any other value makes the test return false.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.speech.SpeechResults

import io.reactivex.functions.Predicate

object SpeechInterruptedPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean =
        SpeechResults.Speak.SpeechInterrupted::class.java.isInstance(it)
}
