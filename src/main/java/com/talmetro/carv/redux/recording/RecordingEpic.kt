/*
 * Turns recording events into recording results and side effects for the app's redux store. A mode
 * selection or app-started freeski goes through startRecording, which picks a dialog, a flow
 * switch or a start. A StartRecording result then makes actuallyStartRecording build a record from
 * getConfig, start its engine and emit RecordingStarted. stopRecording pairs each RecordingStarted
 * with the next StopRecording to stop the record, read the session and report StoppingRecording
 * then StoppedRecording. Other epics react to the same results to set up and clean audio, store
 * preferences, enable raw data collection, send user events and request the improvement modal.
 */
package com.talmetro.carv.redux.recording

import android.content.Context
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.getAndLogIsIgnoringBatteryOptimisations
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.logging.warnIf
import com.talmetro.carv.proto.data.Section
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.RecordingAction
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingMode
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.rust.Engine
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.defaultZoneOffsetSeconds
import com.talmetro.carv.utils.deviceInfo
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.redux.ofTypeSafe
import com.talmetro.carv.utils.stringify
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Epic for managing the recording state.
 */
fun recordingEpic(
  context: Context,
  user: User,
  phoneSensors: PhoneSensors,
  audioFeedback: AudioFeedback,
  prefs: AppPreferences,
  instabugDelegate: InstabugDelegate,
  intercomDelegate: IntercomDelegate
) = buildEpic<RecordingAction, AppState>("recording") {
  withEpic(actuallyStartRecording(context, user, phoneSensors, prefs))
  withEpic(forceStartRecording())
  withEpic(startRecording(prefs))
  withEpic(initialiseAudio(audioFeedback))
  withEpic(stopRecording())
  withEpic(toggleAudioCoach(prefs))
  withEpic(enableRawDataCollection(prefs))
  withEpic(sendNpsSurveyEvent(instabugDelegate))
  withEpic(sendIntercomEvents(intercomDelegate))
  withEpic(requestShowEndOfSessionModal())
}

/**
 * Epic for starting a recording; this decides what recording mode to start in.
 */
fun startRecording(prefs: AppPreferences) = epic<RecordingAction, AppState> { (actions, state) ->
  actions.filter { action ->
    action is RecordingEvents.SelectMode ||
      action is RecordingEvents.StartRecordingFreeski.StartFreeskiViaApp
  }.withLatestState(state).map { (action, state) ->
    val hardwareReady = state.carvDevicesState.isReadyToRecord()
    val userProbablyHasHardware = state.carvDevicesState.hasAtLeastOneTrackerPaired()
    // SelectMode carries its own mode; StartFreeskiViaApp has none, so the safe cast gives null
    // and a fresh Freeski mode is used.
    val selectedMode: SkiingMode = (action as? RecordingEvents.SelectMode)?.skiingMode
      ?: SkiingMode.Freeski.create()
    val alreadyRecording = state.recordingState.isRecording
    val flowRequiresHardware = selectedMode.requiresHardware()
    val flowRequiresMembership = selectedMode.requiresMembership()
    // Both must hold: a member with no available runs gets false here and so meets the membership
    // check below.
    val userCanRecordAsMember = state.profileState.isMember() && state.profileState.hasAvailableRuns()
    Timber.v(
      """
                |Mode selected: $selectedMode
                |   recording: $alreadyRecording
                |   hardwareReady: $hardwareReady, 
                |   flowRequiresHardware: $flowRequiresHardware
                |   userProbablyHasHardware: $userProbablyHasHardware
                |   flowRequiresMembership: $flowRequiresMembership
                |   userCanRecordAsMember: $userCanRecordAsMember
                |
            """.trimMargin()
    )

    // Decide what to do...
    when {
      // The branches are tried top to bottom and the first match wins. The membership check comes
      // first, so a member-only mode without available runs shows the dialog even while recording
      // or with ready hardware.
      flowRequiresMembership && !userCanRecordAsMember -> {
        // The callback dispatches ForceStartMode, which forceStartRecording handles without
        // re-running any of these checks.
        ProfileResults.ShowMembershipRequiredDialog(prefs.devMode) {
          // Lets the selected mode be started regardless of membership
          Dispatcher.dispatch(RecordingEvents.ForceStartMode(selectedMode))
        }
      }
      // If the flow requires Hardware & the trackers aren't even paired, ask for purchase
      !hardwareReady && flowRequiresHardware && !userProbablyHasHardware ->
        RecordingResults.ShowPurchaseTrackersDialog(selectedMode)
      // If we're already recording, switch to the selected flow
      alreadyRecording && hardwareReady -> {
        // With hardware ready, a running session switches to any mode, whether or not that mode
        // needs hardware.
        RecordingResults.SwitchFlow(selectedMode)
      }
      // Without ready hardware, a running session only switches to a mode that can run without it;
      // a hardware mode falls through to the no-trackers dialog.
      alreadyRecording && !hardwareReady && !flowRequiresHardware -> {
        RecordingResults.SwitchFlow(selectedMode)
      }
      // If the hardware isn't ready, show the no trackers dialog
      !hardwareReady -> {
        // The first argument is true when the selected mode does not need hardware. Example:
        // trackers paired but not ready, not recording, Freeski-like mode without hardware needs:
        // true is passed.
        RecordingResults.ShowNoTrackersDialog(!flowRequiresHardware, selectedMode)
      }
      // Hardware is ready, so start
      hardwareReady && !alreadyRecording ->
        RecordingResults.StartRecording(selectedMode, RecordingMode.WITH_HARDWARE)
      // Fallback
      else -> {
        Timber.e("Unhandled scenario when deciding what to do when starting recording! Starting selectedMode as a default, but this may not be intended!")
        RecordingResults.StartRecording(selectedMode, RecordingMode.WITHOUT_HARDWARE)
      }
    }
  }
}

/**
 * Moves onto the computation scheduler before creating the record and starting the engine, so that
 * work does not run on the thread that delivered the action. Each StartRecording result leads to
 * exactly one RecordingStarted.
 */
private fun actuallyStartRecording(
  context: Context,
  user: User,
  phoneSensors: PhoneSensors,
  prefs: AppPreferences
) = epic<RecordingAction, AppState> { (actions, state) ->
  actions.ofTypeSafe<RecordingResults.StartRecording>().observeOn(Schedulers.computation())
    .withLatestState(state).map { (action, state) ->
      val skiingMode = action.skiingMode
      // The flow comes from the skiing mode and is both set on the record and carried in the
      // result.
      val flow = skiingMode.flow()
      val config = getConfig(phoneSensors, state)

      // Create a record and set notes, config and flow before starting the engine
      val recordCreationStart = System.nanoTime()
      val recording = user.record().also {
        it.setNotes(state.recordingState.recordingNotes)
        it.setConfig(config)
        it.setFlow(flow)
      }
      // Nanoseconds divided by 1_000_000.0 give milliseconds as a Double; for example 2_500_000 ns
      // becomes 2.5 ms. Every timing in this file uses the same conversion.
      val recordCreationDuration = (System.nanoTime() - recordCreationStart) / 1_000_000.0
      Timber.v(
        "Took ${recordCreationDuration} ms to create record; set notes, config and flow on thread ${Thread.currentThread().name}"
      )
      val engineStartStart = System.nanoTime()
      // Starting the record returns the engine; the engine and record are both kept in
      // RecordingStarted for the stop step.
      val engine = recording.start()
      val engineStartDuration = (System.nanoTime() - engineStartStart) / 1_000_000.0
      Timber.v(
        "Took ${engineStartDuration} ms to create engine on thread ${Thread.currentThread().name}"
      )
      val whitelisted = context.getAndLogIsIgnoringBatteryOptimisations()
      Timber.i(
        """Created engine:
                    |   Flow: ${flow.stringify()}
                    |   Battery whitelisted: ${whitelisted.warnIf(false)}
                    |   ${config.stringify()}
                    |   ${prefs.importantToString()}
                       """.trimMargin()
      )
      // stopRecording destructures this result by position, taking the engine first and the record
      // second, so that order must stay.
      RecordingResults.RecordingStarted(engine, recording, flow, config, skiingMode)
    }
}

/**
 * Ignores hardware and membership: a running session switches flow, and otherwise recording starts
 * as WITH_HARDWARE even when trackers are not ready.
 */
private fun forceStartRecording() = epic<RecordingAction, AppState> { (actions, state) ->
  actions.ofTypeSafe<RecordingEvents.ForceStartMode>().withLatestState(state)
    .map { (action, state: AppState) ->
      if (state.recordingState.isRecording) {
        RecordingResults.SwitchFlow(action.mode)
      } else {
        RecordingResults.StartRecording(action.mode, RecordingMode.WITH_HARDWARE)
      }
    }
}

/**
 * Builds the session config from the latest app state and the phone's sensor profile at start
 * time; later changes to settings or trackers do not reach a running session through this config.
 */
private fun getConfig(
  phoneSensors: PhoneSensors,
  state: AppState
): SessionConfig {
  val settingsState = state.settingsState
  val carvDevicesState = state.carvDevicesState
  // Simulated skiing reports all trackers and phone sensors as available
  val simulatedSkiing = settingsState.simulatedSkiing
  // The sensor profile is read on every start, so the config reflects the sensors as they are at
  // that moment.
  val sensorProfile = phoneSensors.sensorProfile()
  // Several fields are inverted settings: useImperialUnits is true when metric units are off, and
  // disableFreeSessionVoice is true when the free-ski audio coach is off. appVersion, locale,
  // hasDebugEventLog and hasBattery are fixed values.
  return SessionConfig(
    preferredName = state.profileState.preferredNameWithDefault(),
    appVersion = "5.3.1-1445(1445)",
    timeZoneOffset = defaultZoneOffsetSeconds,
    leftCarv = carvDevicesState.left.carv,
    rightCarv = carvDevicesState.right.carv,
    hasDebugEventLog = true,
    hasCarvLeft = simulatedSkiing || carvDevicesState.left.isReadyToRecord,
    hasCarvRight = simulatedSkiing || carvDevicesState.right.isReadyToRecord,
    hasPressure = simulatedSkiing || sensorProfile.hasPressure,
    hasGps = simulatedSkiing || sensorProfile.hasGps,
    hasAcceleration = simulatedSkiing || sensorProfile.hasAccelerometer,
    hasOrientation = simulatedSkiing || sensorProfile.hasOrientation,
    hasBattery = true,
    engineVersion = Engine.version().version,
    locale = "en",
    useImperialUnits = !settingsState.useMetricUnits,
    autoLevelUp = settingsState.autoLevel,
    disableFreeSessionVoice = !settingsState.freeSkiAudioCoach,
    phoneInfo = deviceInfo()
  )
}

/**
 * Emits no actions; ignoreElements keeps only the side effects of setting up and cleaning up
 * audio.
 */
private fun initialiseAudio(audioFeedback: AudioFeedback) =
  epic<RecordingAction, AppState> { (actions) ->
    val startActions = actions.ofTypeSafe<RecordingResults.StartRecording>()
    val stopActions = actions.ofTypeSafe<RecordingEvents.StopRecording>()
    // observeOn comes before switchMap so the blocking setup runs on the io scheduler. switchMap
    // drops the stop listener of the previous start when a new StartRecording arrives.
    startActions.observeOn(Schedulers.io()).switchMap {
        val setupStart = System.nanoTime()
        audioFeedback.setup()
        val setupDuration = (System.nanoTime() - setupStart) / 1_000_000.0
        Timber.v(
          "Took ${setupDuration} ms to audio setup on thread ${Thread.currentThread().name}"
        )
        // The stop stream is not limited to one event, so each StopRecording after this start
        // calls cleanUp until the next StartRecording replaces the listener.
        return@switchMap stopActions.observeOn(Schedulers.io()).doOnNext {
          val cleanupStart = System.nanoTime()
          audioFeedback.cleanUp()
          val cleanupDuration = (System.nanoTime() - cleanupStart) / 1_000_000.0
          Timber.v(
            "Took ${cleanupDuration} ms to audio cleanup on thread ${Thread.currentThread().name}"
          )
        }.ignoreElements().toObservable<Action>()
      }
  }

/**
 * Epic for stopping a recording as long as we've started it in the first place.
 */
fun stopRecording(): (EpicParams<RecordingAction, AppState>) -> Observable<Action> = { (actions) ->
  val recordingStarted = actions.ofTypeSafe<RecordingResults.RecordingStarted>()
  val stop = actions.ofTypeSafe<RecordingEvents.StopRecording>()
  recordingStarted.switchMap { (carvEngine, record) ->
    stop.take(1)
      .switchMap {
        // The stop stream is taken once per RecordingStarted, so later StopRecording events are
        // ignored until a new recording starts, and a StopRecording before any RecordingStarted
        // yields nothing. fromCallable defers the blocking work until subscription, subscribeOn
        // runs it on the computation scheduler, and startWith makes StoppingRecording arrive
        // before the final result.
        Observable.fromCallable<RecordingResults> {
          // Captured inside the callable, so it names the computation thread that does the work.
          val thread = Thread.currentThread().name
          Timber.i("Calling record.stop on thread $thread")
          val recordStopStart = System.nanoTime()
          // The record is stopped before the engine is asked for its session.
          record.stop()
          val recordStopDuration = (System.nanoTime() - recordStopStart) / 1_000_000.0
          Timber.v(
            "Took ${recordStopDuration} ms to record.stop on thread ${Thread.currentThread().name}"
          )

          Timber.i("Calling carvEngine.session on thread $thread")
          val carvEngineSessionStart = System.nanoTime()
          val carvSession = carvEngine.session()
          val carvEngineSessionDuration = (System.nanoTime() - carvEngineSessionStart) / 1_000_000.0
          Timber.v(
            "Took ${carvEngineSessionDuration} ms to carvEngine.session on thread ${Thread.currentThread().name}"
          )
          Timber.v("Getting start time of session")
          // When the session has no metrics the timestamp is null and is passed on as null.
          val timestamp = carvSession.metrics?.startTime
          // Keep only the sections that are runs
          val filterSessionsStart = System.nanoTime()
          // Only sections whose inner kind is a run are kept; other section kinds are dropped
          // before counting.
          val runs: List<Section> = carvSession.sections.filter {
            it.sections is Section.Sections.Run
          }
          val filterSessionsDuration = (System.nanoTime() - filterSessionsStart) / 1_000_000.0
          Timber.v(
            "Took ${filterSessionsDuration} ms to filter sessions on thread ${Thread.currentThread().name}"
          )
          // Example: no run sections gives StoppedRecording(false, timestamp); four run sections
          // give StoppedRecording(true, timestamp, 4).
          if (runs.isEmpty()) {
            RecordingResults.StopResults.StoppedRecording(false, timestamp)
          } else {
            RecordingResults.StopResults.StoppedRecording(true, timestamp, runs.size)
          }
        }.subscribeOn(Schedulers.computation())
          .startWith(RecordingResults.StopResults.StoppingRecording)
      }
  }
}

/**
 * Only writes the preference and emits nothing. getConfig reads the coach setting from
 * settingsState, not from these preferences.
 */
private fun toggleAudioCoach(appPreferences: AppPreferences): (EpicParams<RecordingAction, AppState>) -> Observable<Action> =
  { (actions) ->
    actions.ofTypeSafe<RecordingEvents.ToggleAudioCoach>().doOnNext {
        appPreferences.freeSkiAudioCoach = it.audioCoachEnabled
      }.ignoreElements().toObservable()
  }

/**
 * The preference is read at each StartRecording, so a change takes effect at the next start. When
 * it is off, Observable.never keeps that inner stream open without ever emitting.
 */
fun enableRawDataCollection(prefs: AppPreferences): (EpicParams<RecordingAction, AppState>) -> Observable<Action> =
  { (actions) ->
    actions.ofTypeSafe<RecordingResults.StartRecording>().flatMap {
      if (prefs.collectRawData) {
        CarvDeviceEvents.RawDataCollection.enableRawDataCollection()
      } else {
        Observable.never()
      }
    }
  }

/**
 * Logs a user event only for sessions that recorded at least one run; other stops are ignored and
 * no action is emitted.
 */
fun sendNpsSurveyEvent(instabugDelegate: InstabugDelegate) =
  epic<RecordingAction, AppState> { (actions) ->
    actions.ofTypeSafe<RecordingResults.StopResults.StoppedRecording>()
      .doOnNext {
        if (it.hasRuns) {
          instabugDelegate.logUserEvent("Completed Session")
        }
      }.ignoreElements().toObservable()
  }

/**
 * Reacts to the same StoppedRecording results as sendNpsSurveyEvent, independently of it, and
 * sends its event under the same runs condition.
 */
fun sendIntercomEvents(intercomDelegate: IntercomDelegate) =
  epic<RecordingAction, AppState> { (actions) ->
    actions.ofTypeSafe<RecordingResults.StopResults.StoppedRecording>().doOnNext {
        if (it.hasRuns) {
          intercomDelegate.sendEvent("completed_session")
        }
      }.ignoreElements().toObservable()
  }

/**
 * Returns null for every other session. Example: two runs give null, three or more give
 * RequestShowImprovementModal.
 */
fun requestShowEndOfSessionModal() = epic<RecordingAction, AppState> { (actions) ->
  actions.ofTypeSafe<RecordingResults.StopResults.StoppedRecording>().mapNullable {
    // Only ask for the improvement modal after sessions with at least 3 runs
    if (it.hasRuns && it.runsCount >= 3) ProfileResults.RequestShowImprovementModal
    else null
  }
}
