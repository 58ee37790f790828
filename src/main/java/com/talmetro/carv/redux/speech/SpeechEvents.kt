/*
 * Defines the events the speech feature accepts: starting the engine, choosing a voice, and asking
 * for text to be spoken.
 */
package com.talmetro.carv.redux.speech

import android.speech.tts.Voice
import com.talmetro.carv.device.phone.texttospeech.SpeechSource
import com.talmetro.carv.proto.data.Message
import com.zenreria.rxredux.core.Event

sealed class SpeechEvents : Event {
    object InitialiseSpeechEngine : SpeechEvents()
    data class SelectVoice(val voice: Voice) : SpeechEvents()

    /**
     * Each Speak request exposes the text to say and its SpeechSource, so consumers can handle
     * both kinds the same way.
     */
    sealed class Speak : SpeechEvents() {
        abstract val message: String
        abstract val source: SpeechSource

        /**
         * Takes its text from the wrapped Message and fixes the source to Engine, while the App
         * variant carries raw text.
         */
        data class SpeakEngineFeedback(val messageInfo: Message) : Speak() {
            override val message: String = messageInfo.message
            override val source: SpeechSource = SpeechSource.Engine

        }

        data class SpeakAppFeedback(override val message: String) : Speak() {
            override val source: SpeechSource = SpeechSource.App
        }
    }
}
