/*
 * Creates a platform SpeechRecognizer for each subscription and exposes it as a stream. When
 * recognition is available, the recogniser is emitted in RecogniserAvailable and its listener
 * callbacks flow to the same observer. Otherwise SpeechRecognitionUnavailable is emitted and the
 * stream completes. Disposing cancels and destroys the recogniser and dispatches Destroyed
 * globally.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.content.Context
import android.os.Build
import android.speech.SpeechRecognizer
import com.zenreria.rxredux.core.Dispatcher
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import timber.log.Timber

internal class SpeechRecognition(
    val context: Context,
) : Observable<SpeechRecognitionResults>() {

    override fun subscribeActual(observer: Observer<in SpeechRecognitionResults>) {
        var microphone: SpeechRecognizer? = null
        Timber.i("On SDK ${Build.VERSION.SDK_INT}")
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            Timber.i("Using off device speech recognition! thread ${Thread.currentThread()}")
            microphone = SpeechRecognizer.createSpeechRecognizer(context)
        }
        if (microphone != null) {
            // The listener's observer only accepts listener results, which this wider observer
            // satisfies.
            microphone.setRecognitionListener(SpeechRecognitionListener(observer))
            observer.onNext(SpeechRecognitionResults.RecogniserAvailable(microphone))
        } else {
            observer.onNext(SpeechRecognitionResults.SpeechRecognitionUnavailable)
            observer.onComplete()
        }

        observer.onSubscribe(Disposables.fromAction {
            Timber.w("Tearing down speech recogniser on thread ${Thread.currentThread()}")
            // With no recogniser these calls do nothing, but Destroyed is still dispatched.
            microphone?.cancel()
            microphone?.destroy()
            Dispatcher.dispatch(SpeechRecognitionResults.Destroyed)
        })
    }
}
