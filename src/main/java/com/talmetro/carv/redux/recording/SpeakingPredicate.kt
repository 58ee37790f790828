/*
 * Accepts values that are SpeechResults.Speak.Speaking instances, subclasses included; every other
 * value makes the test return false.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.speech.SpeechResults

import io.reactivex.functions.Predicate

object SpeakingPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean =
        SpeechResults.Speak.Speaking::class.java.isInstance(it)
}
