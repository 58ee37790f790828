/*
 * Adapts the platform RecognitionListener callbacks into SpeechRecognitionListenerResults events
 * pushed to one observer. Every callback except onRmsChanged emits an event. None of them
 * completes or errors the stream, so recognition failures arrive as ordinary
 * SpeechRecognitionError items.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import io.reactivex.Observer

class SpeechRecognitionListener(
    val observer: Observer<in SpeechRecognitionResults.SpeechRecognitionListenerResults>
) : RecognitionListener {
    override fun onReadyForSpeech(p0: Bundle?) {
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.ReadyForSpeech(p0))
    }

    override fun onBeginningOfSpeech() {
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.BeginningOfSpeech)
    }

    /**
     * Volume level updates are dropped, so they produce no event.
     */
    override fun onRmsChanged(p0: Float) {
    }

    override fun onBufferReceived(p0: ByteArray?) {
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.SpeechRecognitionBufferReceived(p0))
    }

    override fun onEndOfSpeech() {
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.EndOfSpeech)
    }

    override fun onError(speechRecognizerError: Int) {
        // Maps the numeric code to a readable name, so ERROR_NO_MATCH yields
        // SpeechRecognitionError(code, "NO_MATCH"). Codes outside this list become "UNKNOWN",
        // while the raw number is still passed along.
        val error =     when(speechRecognizerError) {
        SpeechRecognizer.ERROR_AUDIO -> "AUDIO"
        SpeechRecognizer.ERROR_CLIENT -> "CLIENT"
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "SPEECH_TIMEOUT"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "INSUFFICIENT_PERMISSIONS"
        SpeechRecognizer.ERROR_NETWORK -> "NETWORK"
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "NETWORK_TIMEOUT"
        SpeechRecognizer.ERROR_NO_MATCH -> "NO_MATCH"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RECOGNIZER_BUSY"
        SpeechRecognizer.ERROR_SERVER -> "SERVER"
        else -> "UNKNOWN"
    }
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.SpeechRecognitionError(speechRecognizerError, error))
    }

    override fun onResults(p0: Bundle?) {
        // A null bundle gives null words and null confidence. Confidence is also null when the
        // bundle carries no scores array, so consumers must handle either value being absent.
        val words = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val confidence = p0?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.toList()
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.SpeechRecognitionResults(words, confidence))
    }

    override fun onPartialResults(p0: Bundle?) {
        // Partial results are delivered as a string list, like the final results.
        val words = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.toList()
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.SpeechRecognitionPartialResults(words))
    }

    override fun onEvent(p0: Int, p1: Bundle?) {
        // Other recogniser events are forwarded unchanged with their type code and bundle.
        observer.onNext(SpeechRecognitionResults.SpeechRecognitionListenerResults.SpeechRecognitionEvent(p0, p1))
    }
}
