/*
 * Assembles the app's root epic from feature epics, each built from the services passed in. Most
 * children are wrapped by subActionEpic, which filters the incoming action stream down to the
 * action type the child declares and passes the state stream along unchanged. The other children
 * receive the full Action stream. One inline child turns popup events into actions. The result is
 * a single function from action and state streams to an output action stream.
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
import com.talmetro.carv.redux.activity.activityEpic
import com.talmetro.carv.redux.android_lifecycle.lifecycleEpic
import com.talmetro.carv.redux.bluetooth.bluetoothEpic
import com.talmetro.carv.redux.device.carvDevicesEpic
import com.talmetro.carv.redux.dialog.dialogEpic
import com.talmetro.carv.redux.leaderboard.leaderboardEpics
import com.talmetro.carv.redux.login.logoutEpic
import com.talmetro.carv.redux.media.mediaEpic
import com.talmetro.carv.redux.notification.notificationEpic
import com.talmetro.carv.redux.profile.profileEpics
import com.talmetro.carv.redux.recording.recordingEpic
import com.talmetro.carv.redux.recording.whileRecordingWithEngineEpic
import com.talmetro.carv.redux.referral.referralEpic
import com.talmetro.carv.redux.review.reviewEpic
import com.talmetro.carv.redux.settings.settingsEpic
import com.talmetro.carv.redux.speech.speechEpic
import com.talmetro.carv.redux.training.trainingEpics
import com.talmetro.carv.redux.update.updateEpic
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.rust.Activity
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.rust.LeaderboardManager
import com.talmetro.carv.rust.User
import com.polidea.rxandroidble2.RxBleClient
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

/**
 * The dependencies are only handed on to the child epic factories and are not used directly here.
 * The combined epic is built under the name "main".
 */
fun appEpic(
    context: Context,
    database: Database,
    carvDeviceScanner: CarvDeviceScanner,
    app: App,
    user: User,
    activity: Activity,
    leaderboardManager: LeaderboardManager,
    phoneSensors: PhoneSensors,
    speechEngine: SpeechEngine,
    audioFeedback: AudioFeedback,
    headphoneControls: HeadphoneControls,
    prefs: AppPreferences,
    bleClient: RxBleClient,
    bugReporting: InstabugDelegate,
    deviceInfoProvider: DeviceInfoProvider,
    workManager: WorkManager,
    stringResourceProvider: StringResourceProvider,
    formatter: Formatter,
    intercom: IntercomDelegate,
): (EpicParams<Action, AppState>) -> Observable<Action> = buildEpic("main") {
    // The true flag shares each narrowed stream, so several subscriptions inside one child reuse a
    // single filtered subscription upstream instead of each running its own filter.
    withEpic(subActionEpic(recordingEpic(context, user, phoneSensors, audioFeedback, prefs, bugReporting, intercom), true))
    withEpic(subActionEpic(whileRecordingWithEngineEpic(context, user, phoneSensors, audioFeedback, headphoneControls, prefs), true))
    withEpic(subActionEpic(carvDevicesEpic(database, carvDeviceScanner, prefs, app, context, user), true))
    withEpic(subActionEpic(activityEpic(activity, app), true))
    withEpic(subActionEpic(leaderboardEpics(leaderboardManager, user, phoneSensors), true))
    withEpic(subActionEpic(profileEpics(user, prefs, context), true))
    withEpic(subActionEpic(trainingEpics(user), true))
    withEpic(subActionEpic(speechEpic(speechEngine, prefs, context, user), true))
    withEpic(subActionEpic(lifecycleEpic(prefs), true))
    withEpic(subActionEpic(dialogEpic(user, prefs, app), true))
    // From here through notificationEpic, children are registered without narrowing, so each
    // receives every action in the stream.
    withEpic(bluetoothEpic(bleClient))
    withEpic(settingsEpic(prefs, bugReporting, app, user))
    withEpic(reviewEpic(user))
    withEpic(updateEpic(app, prefs))
    withEpic(referralEpic(user))
    withEpic(notificationEpic(workManager, deviceInfoProvider, user, stringResourceProvider, formatter))
    // This child is narrowed but not shared, because hasMultipleChildren defaults to false.
    withEpic(subActionEpic(mediaEpic()))
    // Selects PopupEvent actions by a runtime class check and emits the action each one's popup()
    // returns. All other actions produce nothing.
    withEpic { (actions, _) ->
        actions.filter { PopupEvent::class.java.isInstance(it) }
            .cast(PopupEvent::class.java)
            .map { popup -> popup.popup() }
    }
    // The logout epic receives the unfiltered action stream, along with the Intercom delegate, app
    // and WorkManager.
    withEpic(logoutEpic(intercom, app, workManager))
}

// Narrows the action stream to R for the child epic, sharing it if requested.
private inline fun <reified R : Action> subActionEpic(
    noinline epic: (EpicParams<R, AppState>) -> Observable<Action>,
    hasMultipleChildren: Boolean = false,
): (EpicParams<Action, AppState>) -> Observable<Action> = { (actions, state) ->
    val actionClass = R::class.java
    var subActions = actions.filter { actionClass.isInstance(it) }.cast(actionClass)
    if (hasMultipleChildren) {
        // share() multicasts one upstream subscription to every subscriber of subActions, so the
        // filter and cast run once per action rather than once per subscriber. R is inferred from
        // the child epic's parameter type, and the state stream is passed through unchanged.
        subActions = subActions.share()
    }
    epic(EpicParams(subActions, state))
}
