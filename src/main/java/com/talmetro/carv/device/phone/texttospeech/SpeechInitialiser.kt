/*
 * Wraps Android text-to-speech start-up in an Observable of Init results. Each subscription emits
 * SpeechEngineInitialising at once, then creates a TextToSpeech engine. The engine's init callback
 * sets the language to English and emits either TTSInitSuccess, carrying a SpeechController, or
 * TTSInitError. The stream never completes on its own. Disposing it stops and shuts down the
 * engine and dispatches SpeechEngineDeinitialised through the global Dispatcher rather than
 * through the observer.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import com.talmetro.carv.redux.speech.SpeechResults
import com.talmetro.carv.redux.speech.SpeechResults.Init
import com.zenreria.rxredux.core.Dispatcher
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.Locale
import kotlin.math.pow
import timber.log.Timber

/**
 * Same shape as SpeechInitialiser's constructor without its Context.
 */
typealias SpeechInitialiserFactory = (String, () -> Float) -> Observable<SpeechResults.Init>

internal class SpeechInitialiser(val context: Context,
                                 val voiceName: String,
                                 val getDefaultSpeechRate: () -> Float
) : Observable<SpeechResults.Init>() {

    override fun subscribeActual(observer: Observer<in SpeechResults.Init>) {
        observer.onNext(Init.SpeechEngineInitialising)
        var speech: TextToSpeech? = null

        speech = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            val tts = speech
            if (tts != null && status == TextToSpeech.SUCCESS) {

                val start = System.nanoTime()

                val result = tts.setLanguage(Locale.ENGLISH)
                val end = System.nanoTime()
                // Nanoseconds divided by 10^6 give milliseconds, so 2,500,000 ns logs as 2.5 ms.
                Timber.v("Took ${(end - start)/10.0.pow(6.0)} ms to set TTS language on thread ${Thread.currentThread().name}")
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    observer.onNext(Init.TTSInitError(IllegalStateException("The Language specified is not supported!")))
                } else {
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    observer.onNext(
                        Init.TTSInitSuccess(
                            SpeechController(
                                tts,
                                voiceName,
                                getDefaultSpeechRate,
                                audioManager,
                            )
                        )
                    )
                }
            } else {
                observer.onNext(Init.TTSInitError(IllegalStateException(
                    "Error Initialising speech engine. speech = $tts, status=$status")))
            }
        })
        observer.onSubscribe(Disposables.fromAction {
            speech?.stop()
            speech?.shutdown()
            speech = null
            Dispatcher.dispatch(Init.SpeechEngineDeinitialised)
        })
    }
}
