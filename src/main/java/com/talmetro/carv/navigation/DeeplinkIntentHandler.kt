/*
 * Turns a view-action deeplink into a recording event sent to the store, chosen by the URI path.
 */
package com.talmetro.carv.navigation

import android.content.Intent

import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.recording.types.RecordingEvents

import timber.log.Timber

fun handleDeeplinkIntent(intent: Intent, store: AppStore) {
    // Intents with any other action are ignored without logging.
    when (intent.action) {
        Intent.ACTION_VIEW -> {
            Timber.i("Handling Deeplink Intent: $intent")

            val uri = intent.data

            // A null URI falls to the else branch and is only logged.
            when (uri?.path) {
                "/start" -> {
                    val exerciseType = uri?.getQueryParameter("exerciseType") ?: ""
                    // A missing parameter becomes empty, so only a case-insensitive match of
                    // Skiing starts recording, and any other type does nothing.
                    if (exerciseType.equals ("Skiing", ignoreCase = true)) {
                        store.dispatch(RecordingEvents.StartRecordingFreeski.StartFreeskiViaVoice)
                    }
                }
                "/stop" -> {
                    store.dispatch(RecordingEvents.StopRecording.StopRecordingViaVoice)
                }

                "/repeat_tip" -> store.dispatch(RecordingEvents.RepeatTip)

                else ->
                    Timber.w("Unexpected deeplink path ${uri?.path}")
            }
        }
    }
}
