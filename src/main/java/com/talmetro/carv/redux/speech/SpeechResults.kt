/*
 * Defines the results the speech feature emits, as a sealed hierarchy of rxredux Result types.
 * Init results report text-to-speech engine setup and teardown, and the SpeechController arrives
 * only with success. Speak results track one utterance's progress, and each carries the
 * SpeechSource that requested it. Voice-selection results report success or failure for a chosen
 * Voice.
 */
package com.talmetro.carv.redux.speech

import android.speech.tts.Voice
import android.util.Log
import com.talmetro.carv.device.phone.texttospeech.SpeechController
import com.talmetro.carv.device.phone.texttospeech.SpeechSource
import com.talmetro.carv.device.phone.texttospeech.UtteranceResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.zenreria.rxredux.core.Result

sealed class SpeechResults : Result {

    sealed class Init : SpeechResults() {
        object SpeechEngineInitialising : Init()
        data class TTSInitError(val error: Throwable) : Init(), PopupEvent {
            /**
             * Keeps the message from the inherited log() but raises its level to Log.ERROR.
             */
            override fun log(): Pair<Int, String> = Log.ERROR to super<Init>.log().second
            override fun popup() = ShowSnackbar("Error initialising Text-to-Speech engine")
        }
        data class TTSInitSuccess(val speechController: SpeechController) : Init()
        object SpeechEngineDeinitialised : Init()
    }

    sealed class Speak : SpeechResults() {

        abstract val source: SpeechSource

        /**
         * True only for SpeechComplete and SpeechInterrupted; SpeechError and every other Speak
         * result give false.
         */
        val isSpeechEndedEvent: Boolean
            get() = this is SpeechComplete || this is SpeechInterrupted

        data class Speaking(override val source: SpeechSource, val speech: String) : Speak()
        data class SpeechInterrupted(
            override val source: SpeechSource, val speech: String,
            val interrupted: Boolean, val interruptedBy: SpeechSource?
        ) : Speak()

        data class SpeechComplete(override val source: SpeechSource, val speech: String) : Speak()
        data class SpeechError(
            override val source: SpeechSource, val speech: String,
            val error: String?
        ) : Speak()

        data class SpeechEvent(override val source: SpeechSource, val event: UtteranceResult) :
            Speak() {
            /**
             * Engine utterance events are kept out of the log.
             */
            override fun shouldLog() = false
        }
    }

    sealed class SelectVoice : SpeechResults() {
        // These extend SpeechResults directly, not SelectVoice.
        data class SelectVoiceSuccess(val voice: Voice) : SpeechResults()
        data class SelectVoiceError(val voice: Voice) : SpeechResults()
    }
}
