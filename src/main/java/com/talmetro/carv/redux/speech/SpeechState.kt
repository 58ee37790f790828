/*
 * Holds the voice, engine state and speaking flag; the defaults describe an uninitialised, silent
 * engine.
 */
package com.talmetro.carv.redux.speech

import com.zenreria.rxredux.core.State

data class SpeechState(
    val voice: String? = null,
    val ttsState: TTSState = TTSState.UnInitialised,
    val isSpeaking: Boolean = false
) : State
