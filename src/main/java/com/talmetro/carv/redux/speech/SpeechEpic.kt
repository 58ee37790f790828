/*
 * Combines the speech-related epics into one named "speech" epic: engine setup, speaking, voice
 * choice, and voice-driven start and stop of recording. Speaking and voice selection wait for a
 * TTSInitSuccess action and use the controller it carries; a later success replaces the earlier
 * controller through switchMap. Voice start and stop requests are checked against membership and
 * the latest recording and device state, and answered with recording results or spoken feedback.
 */
package com.talmetro.carv.redux.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.device.phone.texttospeech.SpeechEngine
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingMode
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun speechEpic(
    speechEngine: SpeechEngine,
    prefs: AppPreferences,
    context: Context,
    user: User
): (EpicParams<Action, AppState>) -> Observable<Action> {
    // Registers six sub-epics under the "speech" name, each receiving the same actions and state
    // streams.
    return buildEpic("speech") {
        withEpic(initSpeech(speechEngine, prefs))
        withEpic(initSpeechOnRequest(speechEngine, prefs))
        withEpic(speak())
        withEpic(selectVoice(prefs))
        withEpic(startRecordingViaVoice(context, user))
        withEpic(stopRecordingViaVoice(context))
    }
}

private fun initSpeech(
    speechEngine: SpeechEngine,
    prefs: AppPreferences
): (EpicParams<Action, AppState>) -> Observable<Action> = epic {
    // Runs as soon as the epic is subscribed, without waiting for any action, using the stored
    // voice preference; the cast widens the emitted results to Action so they fit the epic's
    // return type.
    speechEngine.initSpeech(prefs.voice).cast(Action::class.java)
}

private fun initSpeechOnRequest(
    speechEngine: SpeechEngine,
    prefs: AppPreferences
): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, state) ->
    actions
        .ofType(SpeechEvents.InitialiseSpeechEngine::class.java)
        .withLatestState(state)
        .switchMap { (_, state) ->
            when (val ttsState = state.speechState.ttsState) {
                // Only an engine still in the UnInitialised state is set up again; switchMap drops
                // any set-up still running for an earlier request when a new one arrives.
                TTSState.UnInitialised -> {
                    speechEngine.initSpeech(prefs.voice)
                }
                else -> {
                    Timber.w("Trying to initialise speech engine when its state is $ttsState")
                    // Emits nothing and never completes, which leaves the request silently ignored
                    // while still matching the type of the other branch.
                    Observable.never<SpeechResults.Init>()
                }
            }
        }
}

/**
 * Applies selected voices to the TTS engine once it is initialised
 */
private fun selectVoice(prefs: AppPreferences): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, _) ->
    actions
        .ofType(SpeechResults.Init.TTSInitSuccess::class.java)
        .switchMap { (controller) ->
            actions
                .ofType(SpeechEvents.SelectVoice::class.java)
                .flatMap { (voice) ->
                    val result = controller.setVoice(voice)
                    // The voice is saved to preferences only after the engine accepts it, so a
                    // rejected voice is not used on the next initialisation.
                    if (result == TextToSpeech.SUCCESS) {
                        prefs.voice = voice.name
                        // Emits the spoken greeting before the success result, so the new voice is
                        // heard right after it is applied.
                        Observable.just(
                            SpeechEvents.Speak.SpeakAppFeedback("Hi, Lets carv"),
                            SpeechResults.SelectVoice.SelectVoiceSuccess(voice)
                        )
                    } else {
                        justObservable(SpeechResults.SelectVoice.SelectVoiceError(voice))
                    }
                }
        }
}

/**
 * The Speak stream is built once and subscribed again for each TTSInitSuccess, so requests are
 * always spoken by the newest controller.
 */
private fun speak(): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, _) ->
    val speak = actions.ofType(SpeechEvents.Speak::class.java)
    actions
        .ofType(SpeechResults.Init.TTSInitSuccess::class.java)
        .switchMap { (controller) ->
            speak
                .flatMap {
                    // Only engine feedback carries a speech rate; every other Speak event passes
                    // null.
                    val rate = when (it) {
                        is SpeechEvents.Speak.SpeakEngineFeedback -> it.messageInfo.rate
                        else -> null
                    }
                    // flatMap lets a new speak request start without waiting for the result stream
                    // of an earlier one to finish.
                    controller.speak(it.message, it.source, rate)
                }
        }
}

fun startRecordingViaVoice(context: Context, user: User): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, state) ->
    actions
        .ofType(RecordingEvents.StartRecordingFreeski.StartFreeskiViaVoice::class.java)
        .run {
            // Each request is mapped to a fresh Any(), so the reference check in
            // distinctUntilChanged can tell two requests apart even though the request contents
            // are discarded; only the paired TTSInitSuccess moves on, together with the latest
            // state.
            val initSuccessActions = actions
                .ofType(SpeechResults.Init.TTSInitSuccess::class.java)

            // A voice start request that arrives before the engine initialises is held and paired
            // with the first TTSInitSuccess. A start request made after that is paired with the
            // latest success.
            // Each request is used at most once, so a later success does not repeat an old request.
            Observable.combineLatest(this.map { Any() }, initSuccessActions) { request, action -> request to action }
                .distinctUntilChanged { previous, current -> previous.first === current.first }
                .map { it.second }
        }.withLatestState(state)
        .flatMap {
            // start recording, or speak feedback when the user isn't a member,
            // is already recording or the sensors don't become ready
            val userMembershipKind = user.getCurrentMembership().kind
            Timber.w("Users current (cached) membership: $userMembershipKind")
            when {
                // Membership comes from the user's cached membership, not from the app state.
                userMembershipKind.isMember() -> {
                    val carvDevicesState = it.second.carvDevicesState
                    val hardwareReady = carvDevicesState.isReadyToRecord()

                    val recordingState = it.second.recordingState
                    val isRecording = recordingState.isRecording

                    Timber.v("Start recording via voice. hardwareReady: $hardwareReady, recording: $isRecording")
                    when {
                        // Sensors already ready and no recording running, so recording starts
                        // immediately in Freeski mode with hardware.
                        !isRecording && hardwareReady -> {
                            justObservable(
                                RecordingResults.StartRecording(
                                    SkiingMode.Freeski.create(),
                                    RecordingMode.WITH_HARDWARE
                                )
                            )
                        }
                        // Polls the sensors twice, at 5 and 10 seconds. Tick 0 gives
                        // canWaitForMoreData true and tick 1 gives false. If the sensors are still
                        // not ready, the user first hears the connecting message at once, then the
                        // waiting message at 5 s, then the check-sensors message at 10 s, after
                        // which the stream completes.
                        !isRecording && !hardwareReady -> {
                            Observable.interval(5, TimeUnit.SECONDS)
                                .take(2)
                                .withLatestFrom(state) { second, s ->
                                    return@withLatestFrom (second < 1) to s.carvDevicesState
                                }.map { (canWaitForMoreData, carvDevicesState) ->
                                    when {
                                        // Readiness is checked before the tick index, so sensors
                                        // that become ready at either tick start recording.
                                        carvDevicesState.isReadyToRecord() -> {
                                            RecordingResults.StartRecording(
                                                SkiingMode.Freeski.create(),
                                                RecordingMode.WITH_HARDWARE
                                            )
                                        }
                                        // Only the first tick reaches this branch.
                                        canWaitForMoreData -> {
                                            SpeechEvents.Speak.SpeakAppFeedback(
                                                context.getString(R.string.start_recording_waiting_for_sensors)
                                            )
                                        }
                                        else -> {
                                            SpeechEvents.Speak.SpeakAppFeedback(
                                                context.getString(R.string.start_recording_check_sensors)
                                            )
                                        }
                                    }
                                }.startWith(SpeechEvents.Speak.SpeakAppFeedback(context.getString(R.string.start_recording_connecting_to_sensors)))
                                .takeUntil { it is RecordingResults.StartRecording }
                        }
                        else -> justObservable(SpeechEvents.Speak.SpeakAppFeedback(context.getString(R.string.start_recording_already_recording)))
                    }
                }
                else -> {
                    // Non-members get spoken feedback only; no recording action is emitted.
                    justObservable(SpeechEvents.Speak.SpeakAppFeedback(context.getString(R.string.start_recording_via_voice_requires_membership)))
                }
            }
        }
}

/**
 * switchMap means a second stop request abandons the wait started by the first and begins a new
 * one.
 */
fun stopRecordingViaVoice(context: Context): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, state) ->
    actions
        .ofType(RecordingEvents.StopRecording.StopRecordingViaVoice::class.java)
        .withLatestState(state)
        .switchMap {
            when {
                // Membership is read from the profile state in the app state.
                it.second.profileState.isMember() -> {
                    // An already stopped recording gets an immediate spoken notice.
                    when (it.second.recordingState.isStopped) {
                        true -> {
                            justObservable(
                                SpeechEvents.Speak.SpeakAppFeedback(
                                    context.getString(R.string.stop_recording_not_recording)
                                )
                            )
                        }
                        // Emits no stop action of its own; it only waits for the first
                        // StoppedRecording action after the request and then speaks once.
                        false -> {
                            // speak once the recording has actually stopped
                            actions
                                .ofType(RecordingResults.StopResults.StoppedRecording::class.java)
                                .take(1)
                                .map {
                                    SpeechEvents.Speak.SpeakAppFeedback(
                                        context.getString(R.string.stop_recording_stopped)
                                    )
                                }
                        }
                    }
                }
                else -> {
                    // Non-members hear that voice stop needs a membership, and the recording state
                    // is left unchanged.
                    justObservable(
                        SpeechEvents.Speak.SpeakAppFeedback(
                            context.getString(R.string.stop_recording_via_voice_requires_membership)
                        )
                    )
                }
            }
        }
}
