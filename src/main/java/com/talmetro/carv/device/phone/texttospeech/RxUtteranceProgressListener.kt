/*
 * Adapts the callback-based UtteranceProgressListener into an Rx stream. Every callback, for every
 * utterance, is wrapped in the matching UtteranceResult subtype and pushed into one PublishRelay,
 * which subscribers read through events. Each item carries its utterance id, so a consumer filters
 * by id to follow one request. The relay keeps no history, so a subscriber sees only callbacks
 * that arrive after it subscribes.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.speech.tts.TextToSpeech.ERROR_INVALID_REQUEST
import android.speech.tts.TextToSpeech.ERROR_NETWORK
import android.speech.tts.TextToSpeech.ERROR_NETWORK_TIMEOUT
import android.speech.tts.TextToSpeech.ERROR_NOT_INSTALLED_YET
import android.speech.tts.TextToSpeech.ERROR_OUTPUT
import android.speech.tts.TextToSpeech.ERROR_SERVICE
import android.speech.tts.TextToSpeech.ERROR_SYNTHESIS
import android.speech.tts.UtteranceProgressListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class RxUtteranceProgressListener: UtteranceProgressListener() {
    /**
     * A relay never terminates, so an error callback arrives as an ordinary UtteranceError item
     * and does not end the stream for other subscribers.
     */
    private val relay = PublishRelay.create<UtteranceResult>()

    /**
     * Events on the underlying android progress listener which are wrapped and stored as UtteranceResult objects.
     */
    val events: Observable<UtteranceResult> = relay.hide()

    override fun onError(utteranceId: String, errorCode: Int) {
        // Turns the numeric code into its constant name for logs; any code outside these seven
        // yields "UNKNOWN", and the raw code is still passed along beside it.
        val stringError = when (errorCode) {
            ERROR_SYNTHESIS -> "ERROR_SYNTHESIS"
            ERROR_SERVICE -> "ERROR_SERVICE"
            ERROR_OUTPUT -> "ERROR_OUTPUT"
            ERROR_NETWORK -> "ERROR_NETWORK"
            ERROR_NETWORK_TIMEOUT -> "ERROR_NETWORK_TIMEOUT"
            ERROR_INVALID_REQUEST -> "ERROR_INVALID_REQUEST"
            ERROR_NOT_INSTALLED_YET -> "ERROR_NOT_INSTALLED_YET"
            else -> "UNKNOWN"
        }
        relay.accept(UtteranceResult.UtteranceError(utteranceId, errorCode, stringError))
    }

    override fun onError(utteranceId: String) {
        // This legacy overload gives no code, so both the code and its name are null here.
        relay.accept(UtteranceResult.UtteranceError(utteranceId, null, null))
    }
    override fun onAudioAvailable(utteranceId: String, audio: ByteArray?) {
        relay.accept(UtteranceResult.AudioAvailable(utteranceId, audio))
    }
    override fun onDone(utteranceId: String) {
        relay.accept(UtteranceResult.UtteranceDone(utteranceId))
    }
    override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) {
        relay.accept(UtteranceResult.RangeStart(utteranceId, start, end, frame))
    }
    override fun onStart(utteranceId: String) {
        relay.accept(UtteranceResult.Start(utteranceId))
    }
    override fun onStop(utteranceId: String, interrupted: Boolean) {
        relay.accept(UtteranceResult.Stop(utteranceId, interrupted))
    }
    override fun onBeginSynthesis(utteranceId: String, sampleRateInHz: Int, audioFormat: Int, channelCount: Int) {
        relay.accept(UtteranceResult.BeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount))
    }
}
