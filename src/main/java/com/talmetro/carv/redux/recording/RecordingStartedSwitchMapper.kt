/*
 * Maps a RecordingStarted action to a running engine epic. It takes the engine and record from the
 * action, builds the while-recording epic from them together with the injected user, preferences,
 * phone services and context, and runs it with logging against the stored actions and state
 * streams. The result ends at the first emission of stop, and it starts only when the caller
 * subscribes.
 */
package com.talmetro.carv.redux.recording

import android.content.Context
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.HeadphoneControls
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.withLogging
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * actions and state are handed to every epic this mapper builds, and stop is any stream whose
 * first item ends that epic's output.
 */
class RecordingStartedSwitchMapper(
    private val actions: Observable<Action>,
    private val state: Observable<AppState>,
    private val stop: Observable<Any>,
    private val user: User,
    private val prefs: AppPreferences,
    private val phoneSensors: PhoneSensors,
    private val headphoneControls: HeadphoneControls,
    private val audioFeedback: AudioFeedback,
    private val context: Context
) : Function<Action, ObservableSource<*>> {
    override fun apply(it: Action): ObservableSource<*> {
        // The unchecked cast throws ClassCastException for any action other than RecordingStarted,
        // so callers must filter first, for example with RecordingStartedPredicate.
        val (engine, record) = it as RecordingResults.RecordingStarted
        // Runs the engine epic for this recording until recording is stopped.
        return buildEpic<Action, AppState>(
            "while recording with engine",
            whileRecordingWithEngine(
                engine,
                record,
                user,
                prefs,
                phoneSensors,
                headphoneControls,
                audioFeedback,
                context
            )
        )
            .withLogging("whileRecordingWithEngineEpic")
            .invoke(EpicParams(actions, state))
            .takeUntil(stop)
    }
}
