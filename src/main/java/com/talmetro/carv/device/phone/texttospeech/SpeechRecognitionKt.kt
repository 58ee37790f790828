/*
 * Exposes SpeechRecognition with subscription moved to the main thread, where Android requires
 * SpeechRecognizer to be created and used.
 */
@file:JvmName("SpeechRecognitionKt")

package com.talmetro.carv.device.phone.texttospeech

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

fun initSpeechRecognition(context: Context): Observable<SpeechRecognitionResults> {
    return SpeechRecognition(context)
        .subscribeOn(AndroidSchedulers.mainThread())
}
