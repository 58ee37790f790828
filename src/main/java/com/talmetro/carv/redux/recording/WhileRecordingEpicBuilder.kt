/*
 * Registers the epics used while recording on a given EpicBuilder, each built from the injected
 * engine, record, user, preferences, phone sensors, headphone controls, audio feedback and
 * context. Calling the instance with a builder adds every epic in turn through withEpic. Some
 * epics are first wrapped in a SubActionEpic class or passed through modifyEpicParams, which
 * changes the parameters they receive.
 */
package com.talmetro.carv.redux.recording

import android.content.Context

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.HeadphoneControls
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.rust.Engine
import com.talmetro.carv.rust.Record
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.dsl.EpicBuilder
import com.zenreria.rxredux.dsl.modifyEpicParams

internal class WhileRecordingEpicBuilder(
        private val engine: Engine,
        private val record: Record,
        private val user: User,
        private val prefs: AppPreferences,
        private val phoneSensors: PhoneSensors,
        private val headphoneControls: HeadphoneControls,
        private val audioFeedback: AudioFeedback,
        private val context: Context
) : (EpicBuilder<Action, AppState>) -> Unit {
    override fun invoke(builder: EpicBuilder<Action, AppState>) {
        with(builder) {
            withEpic(switchMode(engine, record))

            withEpic(getLiveData(engine))

            withEpic(getSession(user, engine))

            withEpic(readGps(engine, prefs, phoneSensors))
            withEpic(readPhoneSensors(engine, prefs, phoneSensors))
            // streamData is not registered directly but wrapped with StreamDataParamsModifier
            // through modifyEpicParams.
            withEpic(streamData(engine, prefs).modifyEpicParams(StreamDataParamsModifier))

            withEpic(sendRssi(engine, prefs))
            // Every SubActionEpic wrapper here is built with hasMultipleChildren false, so its
            // filtered action stream is not shared.
            withEpic(SubActionEpic6(sendBatteryLevel(engine, prefs), false))

            // simulateSkiing and listenForHeadPhoneControls take RecordingAction input, so
            // SubActionEpic7 and SubActionEpic8 narrow the stream for them.
            withEpic(SubActionEpic7(simulateSkiing(engine, prefs), false))
            withEpic(SubActionEpic8(listenForHeadPhoneControls(engine, headphoneControls), false))
            // SubActionEpic9 keeps the input typed as Action, so the wrapper only rebuilds the
            // params around the same actions.
            withEpic(SubActionEpic9(sendDisconnectsToEngine(engine), false))

            /** Audio */
            // Any sounds which are played back.
            withEpic(playFeedbackNoises(audioFeedback))

            // readFeedback is passed as a ready epic value, not built by a factory call like the
            // others.
            withEpic(readFeedback)

            // The getFeedback epic receives its parameters through FeedbackParamsModifier.
            withEpic(getFeedback(engine).modifyEpicParams(FeedbackParamsModifier))

            withEpic(speakOnBleStateChange(prefs))
            withEpic(speakOnBleIssues(prefs, engine))
            // SubActionEpic7 is used again, so speakOnConnectionStateChange only sees
            // RecordingAction values.
            withEpic(SubActionEpic7(speakOnConnectionStateChange(audioFeedback), false))
            withEpic(speakOnGpsAvailabilityChange())
            withEpic(speakFeedback())
            withEpic(repeatTip(context, engine))
            withEpic(sendFinishedSpeakingToEngine(engine, prefs))

            withEpic(debugCommands(engine))
            withEpic(gpsStatus(context, prefs))
        }
    }
}
