/*
 * Turns Android lifecycle results from fragments into device and UI actions. Each epic filters the
 * incoming result stream by type, and toggleCarv also reads the latest AppState. Pausing the
 * calibration or select screen disables packet forwarding, and pausing calibration also cancels a
 * new scan. Resuming re-enables forwarding. Two coach marks are timed and gated by preference
 * flags. lifecycleEpic merges the four epics under one name.
 */
package com.talmetro.carv.redux.android_lifecycle

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.redux.AndroidLifecycleResult
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.device.types.CalibrationStep
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.combineEpics
import com.zenreria.rxredux.core.epic

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

// Keeps only the results of type R and casts them to it.
private inline fun <reified R : Any> Observable<AndroidLifecycleResult>.ofTypeSafe(): Observable<R> =
    filter { R::class.java.isInstance(it) }.cast(R::class.java)

val toggleCarv = epic { (actions, state): EpicParams<AndroidLifecycleResult, AppState> ->
    val disable = actions
        .filter {
            it is LifecycleResults.CalibrationFragment.CalibrationFragmentPause ||
                it is LifecycleResults.SelectFragment.SelectFragmentPause
        }
        .flatMap { CarvDeviceResults.PacketForwarding.disablePacketForwarding() }
    // On resume, forwarding is enabled only when that side's calibration step is Motion or Force;
    // any other step emits a disable for the same side instead.
    val handleCalibrationResumeEpic = actions
        .ofTypeSafe<LifecycleResults.CalibrationFragment.CalibrationFragmentResume>()
        .withLatestState(state)
        .map { (action, state) ->
            if (state.carvDevicesState.getSide(action.side).calibrationStep == CalibrationStep.Motion ||
                state.carvDevicesState.getSide(action.side).calibrationStep == CalibrationStep.Force) {
                CarvDeviceResults.PacketForwarding.EnablePacketForwarding(action.side)
            } else {
                CarvDeviceResults.PacketForwarding.DisablePacketForwarding(action.side)
            }
        }
    val handleSelectResumeEpic = actions
        .ofTypeSafe<LifecycleResults.SelectFragment.SelectFragmentResume>()
        .flatMap { CarvDeviceResults.PacketForwarding.enablePacketForwarding() }
    // The three streams interleave in arrival order, so a pause and a resume that arrive close
    // together produce their actions in that same order.
    Observable.merge<Action>(handleCalibrationResumeEpic, handleSelectResumeEpic, disable)
}

val cancelScanOnLeavingCalibrationFragment = epic { (actions, _): EpicParams<AndroidLifecycleResult, AppState> ->
    actions.ofTypeSafe<LifecycleResults.CalibrationFragment.CalibrationFragmentPause>()
        .map<Action> {
            // Only scans of type New are cancelled, for the side that was paused.
            CarvDeviceEvents.CancelScan(it.side, ScanType.New, "Calibration fragment paused")
        }
}

/**
 * Only the coach-mark epics need prefs, so they are built here on each call.
 */
fun lifecycleEpic(prefs: AppPreferences) = combineEpics(
    "android lifecycle",
    toggleCarv,
    cancelScanOnLeavingCalibrationFragment,
    handleSwitchModesCoachMark(prefs),
    handleNewContentCoachMark(prefs)
)

fun handleSwitchModesCoachMark(prefs: AppPreferences) = epic { (actions, _): EpicParams<AndroidLifecycleResult, AppState> ->
    val show = actions.ofTypeSafe<LifecycleResults.RecordingFragment.OnStart>()
        .flatMap {
            // The flag is read on every OnStart but never cleared here; only a TabbedModesFragment
            // start clears it, so the coach mark repeats until then.
            if (prefs.shouldShowModeSwitchCoachMark) {
                // The coach mark shows at 1 s and is dismissed at 6 s, so it is visible for about
                // 5 seconds after OnStart.
                Observable.merge<Action>(
                    Observable.just(RecordingResults.ShowModeSwitchCoachmark).delay(1, TimeUnit.SECONDS),
                    Observable.just(RecordingResults.DismissModeSwitchCoachmark).delay(6, TimeUnit.SECONDS)
                )
            } else {
                // never() emits nothing and never completes, so this start adds no actions to the
                // flatMap output.
                Observable.never<Action>()
            }
        }
    // This stream only clears the flag as a side effect; ignoreElements drops every result, so it
    // emits no actions.
    val stopShowing = actions.ofTypeSafe<LifecycleResults.TabbedModesFragment.OnStart>()
        .doOnNext { prefs.shouldShowModeSwitchCoachMark = false }
        .ignoreElements()
        .toObservable<Action>()

    Observable.merge<Action>(show, stopShowing)
}

fun handleNewContentCoachMark(prefs: AppPreferences) = epic { (actions, _): EpicParams<AndroidLifecycleResult, AppState> ->
    actions.ofTypeSafe<LifecycleResults.HomeFragment.OnStart>()
        .flatMap {
            if (prefs.shouldShowNewContentCoachMark) {
                // The flag is cleared before the actions are scheduled, so this coach mark is
                // shown on only one HomeFragment start.
                prefs.shouldShowNewContentCoachMark = false
                Observable.merge<Action>(
                    Observable.just(ActivityResults.ShowTrainingTabNewContentCoachMark).delay(1, TimeUnit.SECONDS),
                    Observable.just(ActivityResults.HideTrainingTabNewContentCoachMark).delay(6, TimeUnit.SECONDS)
                )
            } else {
                Observable.never<Action>()
            }
        }
}
