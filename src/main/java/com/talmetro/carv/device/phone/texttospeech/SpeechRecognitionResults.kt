package com.talmetro.carv.device.phone.texttospeech

import android.os.Bundle
import android.speech.SpeechRecognizer
import com.zenreria.rxredux.core.Result

/**
 * What SpeechRecognition emits: whether a recogniser could be made, then the recogniser's
 * callbacks as SpeechRecognitionListenerResults. Destroyed is dispatched when it is torn down.
 */
sealed class SpeechRecognitionResults : Result {
    data class RecogniserAvailable(val recogniser: SpeechRecognizer) : SpeechRecognitionResults()
    object SpeechRecognitionUnavailable : SpeechRecognitionResults()
    object Destroyed : SpeechRecognitionResults()

    sealed class SpeechRecognitionListenerResults : SpeechRecognitionResults() {
        data class ReadyForSpeech(val params: Bundle?) : SpeechRecognitionListenerResults()
        object BeginningOfSpeech : SpeechRecognitionListenerResults()
        /**
         * The generated equals and hashCode compare this array by reference, not by its bytes.
         */
        data class SpeechRecognitionBufferReceived(val buffer: ByteArray?) : SpeechRecognitionListenerResults()
        object EndOfSpeech : SpeechRecognitionListenerResults()
        data class SpeechRecognitionError(val errorCode: Int, val error: String) : SpeechRecognitionListenerResults()
        /**
         * Candidate phrases, best first, with their confidence scores when the recogniser gives them.
         */
        data class SpeechRecognitionResults(val words: List<String>?, val confidence: List<Float>?) :
            SpeechRecognitionListenerResults()
        data class SpeechRecognitionPartialResults(val words: List<String>?) : SpeechRecognitionListenerResults()
        data class SpeechRecognitionEvent(val eventType: Int, val params: Bundle?) : SpeechRecognitionListenerResults()
    }
}
