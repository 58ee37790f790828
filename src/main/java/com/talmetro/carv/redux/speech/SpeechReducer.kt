/*
 * Folds speech results into SpeechState by returning a copy with only the affected field changed;
 * any other action returns the old state unchanged.
 */
package com.talmetro.carv.redux.speech

import com.zenreria.rxredux.core.Action

/**
 * Engine package names compared with the controller's getEngine(); a match only sets the first
 * TTSState.Initialised flag.
 */
private val supportedTtsEngines: List<String> = listOf(
    "com.google.android.tts",
    "com.samsung.SMT"
)

val speechReducer: (SpeechState, Action) -> SpeechState = { oldState: SpeechState, result: Action ->
    var state = oldState
    when (result) {
        is SpeechResults.SelectVoice.SelectVoiceSuccess -> {
            state = state.copy(voice = result.voice.name)
        }

        is SpeechResults.Init.TTSInitSuccess -> {
            // Engine support and the voice list are read from the controller once, when
            // initialisation succeeds.
            state = state.copy(
                ttsState = TTSState.Initialised(
                    supportedTtsEngines.contains(result.speechController.getEngine()),
                    result.speechController.getVoices()
                )
            )
        }

        is SpeechResults.Init.TTSInitError, SpeechResults.Init.SpeechEngineDeinitialised -> {
            // Both an init error and deinitialisation reset the state to UnInitialised.
            state = state.copy(ttsState = TTSState.UnInitialised)
        }

        is SpeechResults.Speak.Speaking -> {
            state = state.copy(isSpeaking = true)
        }
        is SpeechResults.Speak.SpeechComplete, is SpeechResults.Speak.SpeechInterrupted -> {
            // Completion and interruption both clear isSpeaking.
            state = state.copy(isSpeaking = false)
        }
        else -> Unit
    }
    state
}
