/*
 * Models the text-to-speech engine's lifecycle: uninitialised, then initialising, then initialised
 * with a flag for engine support and the voices it offers.
 */
package com.talmetro.carv.redux.speech

import android.speech.tts.Voice

sealed class TTSState {

    object UnInitialised : TTSState()

    object Initialising : TTSState()

    data class Initialised(
        val currentEngineIsSupported: Boolean = false,
        val availableVoices: List<Voice> = listOf()
    ) : TTSState() {
        /**
         * Prints only the voice count, not each Voice, so the string stays short.
         */
        override fun toString(): String {
            return "TTSState.Initialised(" +
                    "currentEngineIsSupported: $currentEngineIsSupported, " +
                    "availableVoices: ${availableVoices.size})"
        }
    }
}
