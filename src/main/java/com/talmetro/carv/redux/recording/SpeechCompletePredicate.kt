/*
 * Accepts values that are SpeechResults.Speak.SpeechComplete instances, subclasses included; any
 * other value makes the test return false.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.speech.SpeechResults

import io.reactivex.functions.Predicate

object SpeechCompletePredicate : Predicate<Any> {
    override fun test(it: Any): Boolean =
        SpeechResults.Speak.SpeechComplete::class.java.isInstance(it)
}
