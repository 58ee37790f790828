/*
 * Starts speech initialisation on the IO scheduler, passing a rate supplier backed by secure
 * settings.
 */
package com.talmetro.carv.device.phone.texttospeech

import android.content.Context
import com.talmetro.carv.provider.settings.SecureSettingsProvider
import com.talmetro.carv.redux.speech.SpeechResults
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Top level wrapper responsible for creating instances of TextToSpeech and SpeechController.
 */
class SpeechEngine(
    val context: Context,
    private val secureSettingsProvider: SecureSettingsProvider
) {

    fun initSpeech(voiceName: String): Observable<SpeechResults.Init> {
        // The lambda reads defaultSpeechRate each time it is called, so a changed setting is
        // picked up by later reads.
        return SpeechInitialiser(context, voiceName) { secureSettingsProvider.defaultSpeechRate }
            .subscribeOn(Schedulers.io())
    }
}
