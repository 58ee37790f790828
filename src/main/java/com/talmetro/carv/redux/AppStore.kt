/*
 * Builds the app's single store from the injected platform, device and native-core objects. The
 * constructor arguments feed three places. The reducer gets only the state-change logging flag.
 * The epic receives the services and is wrapped as middleware. The initial state is seeded from
 * saved preferences and from the user's free flag. Once built, the read-only properties hand
 * callers a snapshot of one slice of the current state.
 */
package com.talmetro.carv.redux

import android.content.Context
import androidx.work.WorkManager
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.database.Database
import com.talmetro.carv.device.carv.CarvDeviceScanner
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.HeadphoneControls
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.device.phone.texttospeech.SpeechEngine
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.provider.device.DeviceInfoProvider
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.activity.types.ActivityState
import com.talmetro.carv.redux.debug.DebugState
import com.talmetro.carv.redux.device.types.CarvDevicesState
import com.talmetro.carv.redux.leaderboard.types.LeaderBoardState
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.recording.types.RecordingState
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.speech.SpeechState
import com.talmetro.carv.redux.training.types.TrainingState
import com.talmetro.carv.rust.Activity
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.rust.LeaderboardManager
import com.talmetro.carv.rust.User
import com.polidea.rxandroidble2.RxBleClient
import com.zenreria.rxredux.core.DiStore
import com.zenreria.rxredux.core.toMiddleware

/**
 * The parameters are plain arguments, not properties, so the store keeps no field for any service;
 * they are reachable only through the epic built in the superclass call. The appEpic arguments are
 * positional and follow appEpic's own order, which differs from this constructor's (intercom comes
 * last). Reordering them by hand risks swapping two parameters of the same type. State slices not
 * named in AppState here start from whatever defaults AppState declares.
 */
class AppStore(
    context: Context,
    rustApp: App,
    user: User,
    activity: Activity,
    leaderboardManager: LeaderboardManager,
    database: Database,
    carvDeviceScanner: CarvDeviceScanner,
    phoneSensors: PhoneSensors,
    speechEngine: SpeechEngine,
    audioFeedback: AudioFeedback,
    headphoneControls: HeadphoneControls,
    prefs: AppPreferences,
    bleClient: RxBleClient,
    bugReporting: InstabugDelegate,
    intercom: IntercomDelegate,
    deviceInfoProvider: DeviceInfoProvider,
    workManager: WorkManager,
    stringResourceProvider: StringResourceProvider,
    formatter: Formatter
) : DiStore<AppState>(
    reducer = appReducer(prefs.stateChangeLogging),
    middleware = appEpic(
        context,
        database,
        carvDeviceScanner,
        rustApp,
        user,
        activity,
        leaderboardManager,
        phoneSensors,
        speechEngine,
        audioFeedback,
        headphoneControls,
        prefs,
        bleClient,
        bugReporting,
        deviceInfoProvider,
        workManager,
        stringResourceProvider,
        formatter,
        intercom
    ).toMiddleware(),
    initialState = AppState(
        profileState = ProfileState(
            name = prefs.name,
            preferredName = prefs.preferredName
        ),
        recordingState = RecordingState(
            audioCoachEnabled = prefs.freeSkiAudioCoach
        ),
        trainingState = TrainingState(
            free = user.free()
        ),
        settingsState = SettingsState(),
        speechState = SpeechState(voice = prefs.voice),
        debugState = DebugState(isDebugStateEnabled = prefs.eventSampling)
    )
) {

    // Each getter calls currentViewState() on every read and caches nothing. So two reads taken
    // before and after a dispatch can return different slices. This property reads the field named
    // activitiesState.
    val activityState: ActivityState
        get() = currentViewState().activitiesState

    val leaderboardState: LeaderBoardState
        get() = currentViewState().leaderBoardState

    val carvDevicesState: CarvDevicesState
        get() = currentViewState().carvDevicesState

    val profileState: ProfileState
        get() = currentViewState().profileState

    val recordingState: RecordingState
        get() = currentViewState().recordingState

    val trainingState: TrainingState
        get() = currentViewState().trainingState

    // Exposed as settings although it reads settingsState. SettingsState starts from its defaults,
    // while the profile, recording, training, speech and debug slices are seeded from prefs or the
    // user.
    val settings: SettingsState
        get() = currentViewState().settingsState
}
