/*
 * Drives Android TextToSpeech and exposes each spoken message as an Rx stream of SpeechResults.
 * speak() requests transient audio focus, sets the rate, flushes the engine queue and speaks under
 * a fresh UUID. It then filters the shared listener's events by that id, maps them to results and
 * abandons focus when the stream ends. The voice helpers list offline English voices and apply one
 * by name, which the constructor does once when a name is given.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.annotation.RequiresApi
import com.talmetro.carv.redux.speech.SpeechResults
import com.talmetro.carv.utils.justObservable
import io.reactivex.Observable
import timber.log.Timber
import java.util.Locale
import java.util.UUID

/**
 * Responsible for wrapping native TextToSpeech controls and providing a clean interface to the rest of the
 * CARV app. For example, the speak() method will translate android system callbacks from the TTS system into
 * Rx events which callers can then easily register to (for example to control whether commands should be executed).
 */
class SpeechController(private val speech: TextToSpeech,
                       voiceName: String?,
                       private val getDefaultRate: () -> Float,
                       private val audioManager: AudioManager) {

    /**
     * One listener stays registered with the engine for the controller's lifetime, and every
     * utterance's callbacks pass through it.
     */
    private val rxUtteranceProgressListener = RxUtteranceProgressListener()

    /**
     * Set on each granted speak() before the engine is called, and read only when a Stop is
     * mapped. With QUEUE_FLUSH, speaking B while A plays stops A; A's Stop is mapped after this
     * field already holds B's source, so A's SpeechInterrupted carries B's source.
     */
    private var mostRecentUtteranceRequestSource: SpeechSource? = null

    init {
        speech.setOnUtteranceProgressListener(rxUtteranceProgressListener)
        voiceName?.let { trySetVoice(it) }
    }

    fun speak(message: String, source: SpeechSource, rate: Double? = null): Observable<SpeechResults.Speak> {

        // The request and abandon closures share one focus request object or listener, because the
        // platform matches an abandon to its request by that object.
        val (requestAudioFocus, abandonAudioFocus) = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) requestAudioFocus26Onwards() else requestAudioFocus23To25()

        val audioFocusRequestResult = requestAudioFocus.invoke()

        // When focus is refused, nothing is spoken and the caller gets an empty stream with no
        // Speaking event.
        return if (audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            val utteranceId = UUID.randomUUID().toString()
            setSpeechRate(rate)
            mostRecentUtteranceRequestSource = source
            // QUEUE_FLUSH drops whatever the engine is speaking or has queued, and the volume
            // parameter sets this utterance to 1.0, the top of the engine's 0 to 1 range.
            speech.speak(message, TextToSpeech.QUEUE_FLUSH, Bundle().apply {putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1f)}, utteranceId)

            // Only callbacks carrying this call's UUID pass, so events from other speak() calls
            // never reach this stream.
            val utteranceData = rxUtteranceProgressListener.events
                .filter { it.utteranceId == utteranceId }

            // Speaking is emitted first on subscribe; takeUntil passes the ending event (done,
            // error or stop) and then completes. Focus is abandoned when the stream terminates or
            // when the caller disposes early.
            utteranceData
                .mapToSpeechResults(source, message)
                .takeUntil { it.isSpeechEndedEvent }
                .startWith(SpeechResults.Speak.Speaking(source, message).justObservable())
                .doFinally {
                    val audioFocusAbandonRequestResult = abandonAudioFocus.invoke()
                    if (audioFocusAbandonRequestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        Timber.w("Abandoning audio focus failed: ${audioFocusAbandonRequestResult.toFriendlyAudioFocusResultString()}")
                    }
                }

        } else {
            Timber.w("Not speaking as request for audio focus not granted: " +
                        audioFocusRequestResult.toFriendlyAudioFocusResultString())
            Observable.empty()
        }
    }

    private fun setSpeechRate(rate: Double?) {
        // A null, zero or negative rate falls back to the supplier, which is read on each call.
        // For example, 1.5 is applied as 1.5f, while 0.0 applies getDefaultRate().
        if (rate != null && rate > 0.0) {
            speech.setSpeechRate(rate.toFloat())
        } else {
            val defaultVolume = getDefaultRate()
            speech.setSpeechRate(defaultVolume)
        }
    }

    private fun requestAudioFocus26Onwards(): Pair<() -> Int, () -> Int> {
        val audioFocusRequest = getAudioFocusRequest()
        val requestAudioFocusClosure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            { audioManager.requestAudioFocus(audioFocusRequest) }
        } else {
            { audioManager.requestAudioFocus(audioFocusRequest) }
        }
        val abandonAudioFocusClosure = { audioManager.abandonAudioFocusRequest(audioFocusRequest)}
        return Pair(requestAudioFocusClosure, abandonAudioFocusClosure)
    }

    private fun requestAudioFocus23To25(): Pair<() -> Int, () -> Int> {
        // The same listener instance must be used to request and to abandon focus
        val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
            focusChange: Int -> Timber.d("Audio focus changed: ${focusChange.toFriendlyAudioFocusString()}")
        }
        // The two events 'STREAM_MUSIC' and 'AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK' are for fast transient events,
        // which response appropriately for our (very quick and dirty) speaking requests
        // See AudioManager.requestAudioFocus for more
        @Suppress("DEPRECATION")
        val requestAudioFocusClosure = {audioManager.requestAudioFocus(onAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)}
        @Suppress("DEPRECATION")
        val abandonAudioFocusClosure = { audioManager.abandonAudioFocus(onAudioFocusChangeListener)}
        return Pair(requestAudioFocusClosure, abandonAudioFocusClosure)
    }

    /**
     * Asks for transient, duckable focus for assistant speech, so other audio may lower its volume
     * instead of stopping while the message plays.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getAudioFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            ).build()
    }

    /**
     * Done becomes SpeechComplete, an error becomes SpeechError with the constant name (null from
     * the legacy callback), and a stop becomes SpeechInterrupted. Every other callback passes
     * through as a SpeechEvent wrapping the raw UtteranceResult.
     */
    private fun Observable<UtteranceResult>.mapToSpeechResults(
        source: SpeechSource,
        message: String
    ): Observable<SpeechResults.Speak> {
        return this.map {
            when (it) {
                is UtteranceResult.UtteranceDone -> SpeechResults.Speak.SpeechComplete(source, message)
                is UtteranceResult.UtteranceError -> SpeechResults.Speak.SpeechError(source, message, it.errorString)
                is UtteranceResult.Start, is UtteranceResult.RangeStart, is UtteranceResult.AudioAvailable,
                is UtteranceResult.BeginSynthesis -> SpeechResults.Speak.SpeechEvent(source, it)
                is UtteranceResult.Stop -> SpeechResults.Speak.SpeechInterrupted(source, message, it.interrupted, mostRecentUtteranceRequestSource)
            }
        }
    }

    fun getVoices(): List<Voice> {
        val startTime = System.nanoTime()

        val engine = getEngine()
        val allVoices = speech.voices
        // speech.voices may be null, which gives an empty list. Only the language is compared,
        // through its three-letter code, so en-US and en-GB voices both pass, while any voice
        // needing the network is dropped.
        val filteredVoices = allVoices?.filter {
            val englishOffline = !it.isNetworkConnectionRequired &&  it.locale.isO3Language == Locale.ENGLISH.isO3Language
            // The installed-feature check applies only when the default engine is the Google
            // engine; other engines keep every offline English voice.
            when (engine) {
                "com.google.android.tts" -> englishOffline && !it.features.contains("notInstalled")
                else -> englishOffline
            }
        }
        val voices = filteredVoices ?: emptyList()

        val logTimeTaken = {message: String ->
            val timeMs: Double = (System.nanoTime() - startTime)/1_000_000.0
            Timber.v("Took $timeMs ms to $message on thread ${Thread.currentThread().name}")
        }

        logTimeTaken.invoke("get TTS voices")
        return voices
    }

    fun getEngine() : String {
        return speech.defaultEngine
    }

    fun trySetVoice(voiceName: String) {
        // The name is searched only among the filtered voices, so an online, non-English or
        // uninstalled voice is silently skipped and the current voice stays.
        val voice = getVoices().firstOrNull { it.name == voiceName }
        voice?.let {  setVoice(it) }
    }

    fun setVoice(voice: Voice): Int {
        val message = "set TTS voice ${voice.name}"
        val startTime = System.nanoTime()

        val result = speech.setVoice(voice)

        val logTimeTaken = {
            val timeMs = (System.nanoTime() - startTime)/1_000_000.0
            Timber.v("Took $timeMs ms to $message on thread ${Thread.currentThread().name}")
        }

        // A non-SUCCESS result is only logged and still returned, so callers must check it.
        if (result != TextToSpeech.SUCCESS) {
            Timber.w("Error setting TTS voice")
        }

        logTimeTaken.invoke()
        return result
    }
}
