package com.talmetro.carv.redux.recording

import android.content.Context
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.HeadphoneControls
import com.talmetro.carv.device.phone.MediaEvent
import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.device.phone.PhoneDataEvents.SensorData
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.device.phone.gps.gpsStatusListener
import com.talmetro.carv.device.phone.texttospeech.SpeechSource
import com.talmetro.carv.proto.data.Turn
import com.talmetro.carv.proto.event.Hop
import com.talmetro.carv.proto.event.Step
import com.talmetro.carv.proto.log.Ble
import com.talmetro.carv.proto.log.Disconnect
import com.talmetro.carv.proto.log.LogLevel
import com.talmetro.carv.receivers.PhoneBatteryLevel
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.RecordingAction
import com.talmetro.carv.redux.debug.DebugResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data
import com.talmetro.carv.redux.ofTypeSafe
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.speech.SpeechEvents
import com.talmetro.carv.redux.speech.SpeechResults
import com.talmetro.carv.rust.Engine
import com.talmetro.carv.rust.Record
import com.talmetro.carv.rust.User
import com.talmetro.carv.simulator.RxSimulator
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.utils.seconds
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.EpicBuilder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import com.talmetro.carv.proto.log.Record as LogRecord

/**
 * Runs the epics of [whileRecordingWithEngine] from each RecordingStarted until the next
 * StopRecording, on the engine and record that RecordingStarted carries.
 */
fun whileRecordingWithEngineEpic(
    context: Context,
    user: User,
    phoneSensors: PhoneSensors,
    audioFeedback: AudioFeedback,
    headphoneControls: HeadphoneControls,
    prefs: AppPreferences
): (EpicParams<Action, AppState>) -> Observable<Action> = { (actions, state) ->
    val stop = actions.filter(StopRecordingPredicate).cast(Any::class.java)
    actions.filter(RecordingStartedPredicate)
        .switchMap(
            RecordingStartedSwitchMapper(
                actions, state, stop, user, prefs, phoneSensors, headphoneControls, audioFeedback, context
            )
        )
        .cast(Action::class.java)
}

/**
 * The epics that feed one recording's engine and act on what it gives back.
 */
internal fun whileRecordingWithEngine(
    engine: Engine,
    record: Record,
    user: User,
    prefs: AppPreferences,
    phoneSensors: PhoneSensors,
    headphoneControls: HeadphoneControls,
    audioFeedback: AudioFeedback,
    context: Context
): EpicBuilder<Action, AppState>.() -> Unit =
    WhileRecordingEpicBuilder(engine, record, user, prefs, phoneSensors, headphoneControls, audioFeedback, context)

/**
 * Hands streamData only the tracker data results.
 */
internal object StreamDataParamsModifier : (Observable<Action>) -> Observable<Data> {
    override fun invoke(actions: Observable<Action>): Observable<Data> =
        actions.filter(DataPredicate).cast(Data::class.java)
}

/**
 * Hands getFeedback the actions after which the engine may have new feedback: new tracker data,
 * GPS fixes, simulated events, headphone presses, debug commands and the end of speech. At most
 * one every 100 ms gets through, the latest.
 */
internal object FeedbackParamsModifier : (Observable<Action>) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>): Observable<Action> =
        actions.filter {
            it is Data || it is PhoneDataEvents.GpsEvents.GPS || it is RxSimulator.SimulatedEvent ||
                it is MediaEvent || it is DebugCommands || it is SpeechResults.Speak && it.isSpeechEndedEvent
        }.throttleLatest(100, TimeUnit.MILLISECONDS)
}

/**
 * Turns the commands the engine gives into feedback: a message to speak or a sound to play.
 */
internal val readFeedback: (EpicParams<Action, AppState>) -> Observable<Action> = ReadFeedbackEpic

/**
 * Switches the running record and its engine to the flow of the mode asked for.
 */
internal fun switchMode(engine: Engine, record: Record) = epic<Action, AppState> { (actions) ->
    actions.ofTypeSafe<RecordingResults.SwitchFlow>()
        .observeOn(Schedulers.computation())
        .map { (mode) ->
            record.setFlow(mode.flow())
            record.updateFlow(engine)
            RecordingResults.FlowSwitched(mode)
        }
}

/**
 * Answers each GetLiveData with the engine's live figures.
 */
internal fun getLiveData(engine: Engine) = epic<Action, AppState> { (actions) ->
    actions.filter(GetLiveDataPredicate)
        .map { RecordingResults.LiveDataUpdate(engine.live()) }
}

/**
 * Answers each UpdateToday with today's day so far and the session being recorded.
 */
internal fun getSession(user: User, engine: Engine) = epic<Action, AppState> { (actions) ->
    actions.filter(GetSessionPredicate)
        .observeOn(Schedulers.io())
        .map { RecordingResults.TodayUpdated(user.getToday(), engine.session()) }
}

/**
 * Feeds the engine the phone's GPS fixes and passes on every GPS event. With event sampling on,
 * also counts the fixes per sampling window. While skiing is simulated the simulator gives the
 * GPS instead.
 */
internal fun readGps(engine: Engine, prefs: AppPreferences, phoneSensors: PhoneSensors) =
    epic<Action, AppState> {
        if (prefs.simulatedSkiing) Observable.never<Action>() else {
            val gps = phoneSensors.gpsListener.share()
            val events = gps.doOnNext {
                if (ReadGpsPredicate.test(it)) engine.newGps((it as PhoneDataEvents.GpsEvents.GPS).gpsProto)
            }
            if (prefs.eventSampling) {
                val windowMs = prefs.eventSampleFrequencyMs
                val samples = gps.filter(ReadGpsPredicate)
                    .window(windowMs.toLong(), TimeUnit.MILLISECONDS)
                    .flatMapSingle { it.count() }
                    .map { DebugResults.GpsSample(seconds, windowMs / 1000f, it) }
                events.cast(Action::class.java).mergeWith(samples)
            } else {
                events
            }
        }
    }

/**
 * Feeds the engine the phone's pressure, acceleration and orientation. With event sampling on,
 * emits how many of each came per sampling window. Off when phone sensors are not recorded or
 * skiing is simulated.
 */
internal fun readPhoneSensors(engine: Engine, prefs: AppPreferences, phoneSensors: PhoneSensors) =
    epic<Action, AppState> {
        if (prefs.simulatedSkiing || !prefs.recordPhoneSensors) Observable.never<Action>() else {
            val samples = Observable.merge(
                phoneSensors.pressure.doOnNext { engine.newPressure(it.data) },
                phoneSensors.accelerometer.doOnNext { engine.newPhoneAccelerometerWith(it.time, it.x, it.y, it.z) },
                phoneSensors.orientation.doOnNext { engine.newPhoneOrientationWith(it.time, it.w, it.x, it.y, it.z) }
            )
            if (prefs.eventSampling) {
                val windowMs = prefs.eventSampleFrequencyMs
                samples.window(windowMs.toLong(), TimeUnit.MILLISECONDS)
                    .flatMapSingle { it.toList() }
                    .map { window ->
                        DebugResults.PhoneSensorSample(
                            seconds,
                            windowMs / 1000f,
                            orientation = window.count { it is SensorData.Orientation }.toLong(),
                            acceleration = window.count { it is SensorData.Acceleration }.toLong(),
                            pressure = window.count { it is SensorData.Pressure }.toLong()
                        )
                    }
            } else {
                samples.ignoreElements().toObservable()
            }
        }
    }

/**
 * Feeds the engine the trackers' data, raw data and temperatures, each to its side. While skiing
 * is simulated the simulator gives the tracker data instead.
 */
internal fun streamData(engine: Engine, prefs: AppPreferences) = epic<Data, AppState> { (data) ->
    if (prefs.simulatedSkiing) Observable.never<Action>() else {
        data.doOnNext {
            when (it) {
                is Data.DATA -> when (it.side) {
                    Side.Left -> engine.newLeftCarv(it.carv)
                    Side.Right -> engine.newRightCarv(it.carv)
                }
                is Data.RAW_DATA -> when (it.side) {
                    Side.Left -> engine.newRawLeftCarv(it.raw)
                    Side.Right -> engine.newRawRightCarv(it.raw)
                }
                is Data.TEMPERATURE -> when (it.side) {
                    Side.Left -> engine.newLeftTemperature(it.rawTemperature)
                    Side.Right -> engine.newRightTemperature(it.rawTemperature)
                }
                else -> Unit
            }
        }.ignoreElements().toObservable()
    }
}

/**
 * Feeds the engine each tracker's signal strength, while RSSI is recorded.
 */
internal fun sendRssi(engine: Engine, prefs: AppPreferences) = epic<Action, AppState> { (actions) ->
    actions.filter(SendRssiPredicate)
        .cast(CarvDeviceResults.RssiResult.RssiReading::class.java)
        .filter { prefs.recordRssi }
        .doOnNext {
            when (it.side) {
                Side.Left -> engine.newLeftRssiWith(it.timestampSeconds, it.rssi)
                Side.Right -> engine.newRightRssiWith(it.timestampSeconds, it.rssi)
            }
        }.ignoreElements().toObservable()
}

/**
 * Feeds the engine the phone's battery level.
 */
internal fun sendBatteryLevel(engine: Engine, prefs: AppPreferences) = epic<Action, AppState> { (actions) ->
    actions.filter(SendBatteryLevelPredicate)
        .cast(PhoneBatteryLevel::class.java)
        .doOnNext { engine.newBatteryWith(it.time, it.level) }
        .ignoreElements().toObservable()
}

/**
 * With simulated skiing on, replays the recorded session [AppPreferences.simulatedSkiingUUID]
 * into the engine at the set speed. The simulated events are passed on at most every 100 ms.
 */
internal fun simulateSkiing(engine: Engine, prefs: AppPreferences) = epic<RecordingAction, AppState> {
    if (!prefs.simulatedSkiing) Observable.never<Action>() else {
        val uuid = prefs.simulatedSkiingUUID
        Observable.defer {
            RxSimulator().events(uuid, SimulatedSkiingSpeed(prefs), prefs.simulatedSkiingOriginalConfig)
                .doOnNext { engine.newEvent(it.event) }
                .throttleLatest(100, TimeUnit.MILLISECONDS)
                .cast(Action::class.java)
                .startWith(RecordingResults.SimulationStarted(uuid, System.currentTimeMillis()))
                .concatWith(Observable.just(RecordingResults.SimulationFinished(uuid)))
        }.subscribeOn(Schedulers.io())
            .onErrorReturn {
                Timber.e(it, "Could not simulate skiing from $uuid")
                RecordingResults.NoSimulationData
            }
    }
}

/**
 * Tells the engine of each headphone button press and passes the press on. The media session is
 * released when recording stops.
 */
internal fun listenForHeadPhoneControls(engine: Engine, headphoneControls: HeadphoneControls) =
    epic<RecordingAction, AppState> {
        headphoneControls.headphoneEvents()
            .doOnNext {
                when (it) {
                    MediaEvent.PlayPause -> engine.didPressPlay(seconds)
                    MediaEvent.Next -> engine.didPressNext(seconds)
                    MediaEvent.Previous -> engine.didPressPrevious(seconds)
                }
            }
            .doFinally { headphoneControls.destroy() }
    }

/**
 * Writes each tracker disconnect into the engine's record log, and reports it; the tracker coming
 * back on that side is reported as a reconnect.
 */
internal fun sendDisconnectsToEngine(engine: Engine) = epic<Action, AppState> { (actions) ->
    val connected = actions.ofTypeSafe<CarvDeviceResults.ConnectedResult.TrackerConnected>()
    actions.ofTypeSafe<CarvDeviceResults.ConnectedResult.TrackerDisconnected>()
        .doOnNext {
            engine.newRecord(
                LogRecord(
                    time = seconds,
                    level = LogLevel.WARNING,
                    message = LogRecord.Message.Ble(
                        Ble(side = it.side.proto, event = Ble.Event.Disconnect(Disconnect(it.reason)))
                    )
                )
            )
        }
        .groupBy { it.side }
        .flatMap { side ->
            side.switchMap { disconnect ->
                connected.filter { it.side == disconnect.side }
                    .take(1)
                    .map<Action> { RecordingResults.ReconnectedSensorsDuringRecording }
                    .startWith(RecordingResults.DisconnectedSensorsDuringRecording)
            }
        }
}

/**
 * Plays the sounds the engine asks for.
 */
internal fun playFeedbackNoises(audioFeedback: AudioFeedback) = epic<Action, AppState> { (actions) ->
    actions.filter(PlayFeedbackNoisesPredicate)
        .cast(RecordingResults.Feedback.Sound::class.java)
        .doOnNext { audioFeedback.play(it.sound) }
        .ignoreElements().toObservable()
}

/**
 * Reads the feedback the engine has ready, when [FeedbackParamsModifier] lets an action through.
 */
internal fun getFeedback(engine: Engine) = epic<Action, AppState> { (actions) ->
    actions.map { engine.feedback() }
        .filter { it.all.isNotEmpty() }
        .map { RecordingResults.EngineCommands(it) }
}

/**
 * Speaks out a change of the Bluetooth status during the recording.
 */
internal fun speakOnBleStateChange(prefs: AppPreferences) = epic<Action, AppState> { (_, state) ->
    state.map { it.carvDevicesState.bluetoothStatus }
        .distinctUntilChanged()
        .skip(1)
        .mapNullable(SpeakOnBleStateChange(prefs))
}

/**
 * Every 5 s compares the trackers' data rates the engine sees with half the set data rate. A
 * ready tracker falling under it is reported (and spoken, if spoken warnings are on) once, until
 * the rates recover.
 */
internal fun speakOnBleIssues(prefs: AppPreferences, engine: Engine) = epic<Action, AppState> { (_, state) ->
    if (prefs.simulatedSkiing) Observable.never<Action>() else {
        val limit = prefs.dataRate / 2.0
        Observable.interval(5, TimeUnit.SECONDS)
            .map { engine.status() }
            .withLatestFrom(state) { status, appState ->
                DataRateStatus(
                    limit = limit,
                    leftFrequency = status.leftCarvFreq,
                    rightFrequency = status.rightCarvFreq,
                    leftUnder = status.leftCarvFreq < limit,
                    rightUnder = status.rightCarvFreq < limit,
                    leftReady = appState.carvDevicesState.left.isReadyToRecord,
                    rightReady = appState.carvDevicesState.right.isReadyToRecord
                )
            }
            .distinctUntilChanged { a, b -> a.shouldWarn() == b.shouldWarn() }
            .skipWhile { !it.shouldWarn() }
            .flatMap<Action> { status ->
                if (status.shouldWarn()) {
                    val message = status.friendlyString()
                    val bad = RecordingResults.TrackerConnectionResults.BadConnectionDuringRecording(status)
                    if (prefs.spokenTrackerConnectionWarnings && message != null) {
                        Observable.just(bad, SpeechEvents.Speak.SpeakAppFeedback(message))
                    } else {
                        Observable.just(bad)
                    }
                } else {
                    Observable.just(RecordingResults.TrackerConnectionResults.RestoredConnectionDuringRecording)
                }
            }
    }
}

/**
 * Speaks out trackers disconnecting and reconnecting during the recording.
 */
internal fun speakOnConnectionStateChange(audioFeedback: AudioFeedback) = epic<RecordingAction, AppState> { (actions) ->
    actions.mapNullable {
        when (it) {
            RecordingResults.DisconnectedSensorsDuringRecording ->
                SpeechEvents.Speak.SpeakAppFeedback("Warning, tracker disconnected")
            RecordingResults.ReconnectedSensorsDuringRecording ->
                SpeechEvents.Speak.SpeakAppFeedback("Tracker reconnected")
            else -> null
        }
    }
}

internal fun speakOnGpsAvailabilityChange() = SpeakGpsAvailabilityChangeEpic

internal fun speakFeedback() = SpeakFeedbackEpic

/**
 * Says the engine's last tip again.
 */
internal fun repeatTip(context: Context, engine: Engine) = epic<Action, AppState> { (actions) ->
    actions.filter(RepeatTipPredicate)
        .mapNullable {
            engine.lastSpokenTip()
                .takeIf { tip -> tip.isNotBlank() }
                ?.let { tip -> SpeechEvents.Speak.SpeakAppFeedback(tip) }
        }
}

/**
 * Tells the engine when it has finished speaking feedback of its own, completed or interrupted.
 */
internal fun sendFinishedSpeakingToEngine(engine: Engine, prefs: AppPreferences) = epic<Action, AppState> { (actions) ->
    val ended = actions.filter { SpeechCompletePredicate.test(it) || SpeechInterruptedPredicate.test(it) }
    actions.filter(SpeakingPredicate)
        .cast(SpeechResults.Speak.Speaking::class.java)
        .filter { it.source == SpeechSource.Engine }
        .switchMap { ended.take(1) }
        .doOnNext { engine.didFinishSpeaking(seconds) }
        .ignoreElements().toObservable()
}

/**
 * Hands the engine the commands of the dev menu. Those it has no input for are written into its
 * record log as text.
 */
internal fun debugCommands(engine: Engine) = epic<Action, AppState> { (actions) ->
    actions.filter(DebugCommandsPredicate)
        .cast(DebugCommands::class.java)
        .doOnNext { command ->
            val now = seconds
            when (command) {
                DebugCommands.StartSkiing -> engine.startSkiing(now)
                DebugCommands.StopSkiing -> engine.stopSkiing(now)
                DebugCommands.Jump -> engine.newHop(Hop(azTime = now - 0.5, landingTime = now))
                DebugCommands.Turn, DebugCommands.Turn1s ->
                    engine.newTurn(Turn(startTime = now - 1.0, endTime = now, duration_ = 1.0))
                DebugCommands.Turn2500ms ->
                    engine.newTurn(Turn(startTime = now - 2.5, endTime = now, duration_ = 2.5))
                DebugCommands.Step -> engine.newStep(Step(time = now))
                DebugCommands.Previous -> engine.didPressPrevious(now)
                DebugCommands.PlayPauseToggle -> engine.didPressPlay(now)
                DebugCommands.Next -> engine.didPressNext(now)
                else -> engine.newRecord(
                    LogRecord(
                        time = now,
                        level = LogLevel.DEBUG,
                        message = LogRecord.Message.Text(command::class.java.simpleName)
                    )
                )
            }
        }.ignoreElements().toObservable()
}

/**
 * Logs the satellites' status while GPS logging is on.
 */
internal fun gpsStatus(context: Context, prefs: AppPreferences) = epic<Action, AppState> {
    if (prefs.gpsLogging) gpsStatusListener(context) else Observable.never<Action>()
}
