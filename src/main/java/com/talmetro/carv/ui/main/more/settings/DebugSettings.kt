/*
 * Builds one Groupie Section of rows for a debug settings screen: app info, recording notes,
 * preference switches, engine feature flags, GPS tools and utilities. Each row takes its starting
 * value from the SettingsState snapshot passed in. Each switch or slider callback stores its new
 * value by sending SettingsEvents.SetPref to the AppStore under a string key. Many callbacks also
 * call SettingsFragment.promptRestart. Commands meant for the hardware go through the global
 * Dispatcher, once for Side.Left and once for Side.Right.
 */
package com.talmetro.carv.ui.main.more.settings

import android.content.Context
import android.location.LocationManager

import com.afollestad.materialdialogs.MaterialDialog
import com.talmetro.carv.getFilesRoot
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.device.phone.gps.GpsResult
import com.talmetro.carv.device.phone.gps.lastKnownGps
import com.talmetro.carv.nfr.logging.setupBleLogging
import com.talmetro.carv.nfr.logging.setupEngineLogging
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Engine
import com.talmetro.carv.ui.components.list.SliderItem
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.main.more.settings.list.ConfigItem
import com.talmetro.carv.utils.getFriendlyFileSizeString
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item

import timber.log.Timber

/**
 * Returns a new Section each time it is called, so the caller must call it again with a fresh
 * SettingsState to show updated values. spacing sets the top inset of every title row. scope
 * limits the lifetime of the one Rx subscription made here.
 */
fun buildDebug(
    context: Context,
    store: AppStore,
    state: SettingsState,
    spacing: Int,
    app: App,
    scope: ScopeProvider
): Section {
    // Fetched lazily, so the system LocationManager is looked up only on the first tap of "Reset
    // A-GPS", the only row that uses it.
    val lm by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    // Rows appear in the order of this list, and each TextItem.title starts a new group of rows.
    return Section(
        listOf<Item>(
            TextItem.title("App Info").inset(top = spacing),
            BorderedHorizontalListItem(ListItemData("Engine version", Engine.version().version, false)),
            BorderedHorizontalListItem(ListItemData("Engine commit hash", App.gitInfo().hash)),
            BorderedHorizontalListItem(ListItemData("App commit hash", "8962ef9")),
            TextItem.title("Recording Notes").inset(top = spacing),
            ConfigItem("Session notes", store.recordingState.recordingNotes) {
                // Passes the edited notes text to the recording state. The field is seeded from
                // store.recordingState rather than from the SettingsState argument.
                store.dispatch(RecordingEvents.SetNotes(it))
            },
            TextItem.title("App Preferences").inset(top = spacing),
            SwitchItem(SelectableItemData("Debug mode", state.debugMode)) {
                // One switch sets two prefs. devMode also picks the data-rate slider range the
                // next time this section is built: 1..100 when it is on, 10..20 when it is off.
                store.dispatch(SettingsEvents.SetPref("debugMode", it))
                store.dispatch(SettingsEvents.SetPref("devMode", it))
            },
            SwitchItem(SelectableItemData("Remote settings", state.remoteSettings)) {
                store.dispatch(SettingsEvents.SetPref("remoteSettings", it))
            },
            TextItem.title("Remotely configured settings:").inset(top = spacing),
            SwitchItem(SelectableItemData("Tester mode", state.testerMode)) {
                store.dispatch(SettingsEvents.SetPref("testerMode", it))
            },
            SwitchItem(SelectableItemData("Unlock everything", state.unlockEverything)) {
                store.dispatch(SettingsEvents.SetPref("unlockEverything", it))
            },
            SwitchItem(SelectableItemData("RSSI polling", state.recordRssi)) {
                // RSSI polling and most switches below prompt a restart after storing the pref.
                // This implies their values are read only at startup.
                store.dispatch(SettingsEvents.SetPref("recordRssi", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Record phone sensors", state.recordPhoneSensors)) {
                store.dispatch(SettingsEvents.SetPref("recordPhoneSensors", it))
            },
            SwitchItem(SelectableItemData("Collect raw data", state.collectRawData)) {
                store.dispatch(SettingsEvents.SetPref("collectRawData", it))
                if (it) {
                    // Both sensors get the command, left first, then right, so the two sides stay
                    // in step. The pref is stored before these commands are sent.
                    Dispatcher.dispatch(CarvDeviceEvents.RawDataCollection.EnableRawDataCollection(Side.Left))
                    Dispatcher.dispatch(CarvDeviceEvents.RawDataCollection.EnableRawDataCollection(Side.Right))
                } else {
                    Dispatcher.dispatch(CarvDeviceEvents.RawDataCollection.DisableRawDataCollection(Side.Left))
                    Dispatcher.dispatch(CarvDeviceEvents.RawDataCollection.DisableRawDataCollection(Side.Right))
                }
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("State change logging", state.stateChangeLogging)) {
                store.dispatch(SettingsEvents.SetPref("stateChangeLogging", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Engine logging", state.engineLogging)) {
                // Engine logging is applied at once through setupEngineLogging before the pref is
                // stored, so this switch does not prompt a restart.
                setupEngineLogging(it, app)
                store.dispatch(SettingsEvents.SetPref("engineLogging", it))
            },
            SwitchItem(SelectableItemData("Console logging", state.consoleLogging)) {
                store.dispatch(SettingsEvents.SetPref("consoleLogging", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Bluetooth logging", state.rxBleLogging)) {
                // Like engine logging, BLE logging is switched on or off right away and needs no
                // restart prompt.
                setupBleLogging(it)
                store.dispatch(SettingsEvents.SetPref("bluetoothLogging", it))
            },
            SwitchItem(SelectableItemData("GPS logging", state.gpsLogging)) {
                store.dispatch(SettingsEvents.SetPref("gpsLogging", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Cap Accuracy", state.capAccuracy)) {
                store.dispatch(SettingsEvents.SetPref("capAccuracyKey", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Use Legacy GPS", state.legacyGPS)) {
                store.dispatch(SettingsEvents.SetPref("legacyGpsKey", it))
                SettingsFragment.promptRestart(store)
            },
            SliderItem("Data rate (packets per second)",
                state.dataRate,
                if (state.devMode) 1..100 else 10..20) {
                // The chosen rate is stored and then sent to both sides. For example, setting the
                // slider to 15 sends SetFrequency(Left, 15) and then SetFrequency(Right, 15). The
                // range limit comes only from the slider bounds.
                store.dispatch(SettingsEvents.SetPref("dataRate", it))
                Dispatcher.dispatch(CarvDeviceEvents.SetFrequency(Side.Left, it))
                Dispatcher.dispatch(CarvDeviceEvents.SetFrequency(Side.Right, it))
            },
            TextItem.title("Engine Feature Flags").inset(top = spacing),
            SwitchItem(SelectableItemData("On pause tip", state.engine_onPauseTip)) {
                // Each engine feature flag is stored under an "engine_"-prefixed key and prompts a
                // restart, so the change takes effect only after the restart.
                store.dispatch(SettingsEvents.SetPref("engine_onPauseTip", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Single segment ski iq", state.engine_singleSegmentSkiIq)) {
                store.dispatch(SettingsEvents.SetPref("engine_singleSegmentSkiIq", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Write raw events", state.engine_writeRawEvents)) {
                store.dispatch(SettingsEvents.SetPref("engine_writeRawEvents", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Write ble events", state.engine_writeBleEvents)) {
                store.dispatch(SettingsEvents.SetPref("engine_writeBleEvents", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Reprocess on session stop", state.engine_reprocessOnSessionStop)) {
                store.dispatch(SettingsEvents.SetPref("engine_reprocessOnSessionStop", it))
                SettingsFragment.promptRestart(store)
            },
            SwitchItem(SelectableItemData("Buffer ble events", state.engine_bufferBleEvents)) {
                store.dispatch(SettingsEvents.SetPref("engine_bufferBleEvents", it))
                SettingsFragment.promptRestart(store)
            },
            TextItem.title("GPS Utilities").inset(top = spacing),
            BorderedHorizontalListItem(ListItemData("Reset A-GPS", "", false)).clicks {
                // send a delete_aiding_data command to the GPS provider
                lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", null)
                // The snackbar appears right after sendExtraCommand returns. The return value of
                // that call is not checked.
                store.dispatch(ShowSnackbar("A-GPS Reset"))
            },
            BorderedHorizontalListItem(ListItemData("Get last location", "", false)).clicks {
                // AutoDispose ties the subscription to scope, so a result that arrives after the
                // scope ends is dropped and no dialog is shown. A success shows the location's
                // toString in a dialog. A failure shows its reason and error.
                lastKnownGps(context).`as`(AutoDispose.autoDisposable(scope)).subscribe { result ->
                    val message = when (result) {
                        is GpsResult.GpsSuccess -> "${result.location}"
                        is GpsResult.GpsFailure -> "Error. Reason:${result.reason}. Error: ${result.err}"
                    }
                    // The dialog is built from the same context passed to buildDebug, so that
                    // context must be one that can show dialogs.
                    MaterialDialog(context).apply {
                        message(text = message)
                        show()
                    }
                }
            },
            TextItem.title("Utilities").inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData(
                    "Upload sessions manually",
                    disabled = state.isUploadingManually,
                    loading = state.isUploadingManually
                )
            ).clicks {
                // The row is disabled and shows a spinner while isUploadingManually is true. This
                // guard checks the same flag before it asks the store to upload everything under
                // the app's files root.
                if (!state.isUploadingManually) store.dispatch(ActivityEvents.UploadAppData(context.getFilesRoot()))
            },
            SwitchItem(SelectableItemData("Auto refresh leaderboard", state.leaderboardAutoRefresh)) {
                // This switch stores its pref and nothing else, with no restart prompt.
                store.dispatch(SettingsEvents.SetPref("leaderboardAutoRefresh", it))
            },
            BorderedHorizontalListItem(ListItemData("Storage usage", "", false)).clicks {
                MaterialDialog(context).apply {
                    // The size summary of the app's filesDir is computed when the row is tapped,
                    // not when the list is built. It is logged at warn level and then shown in the
                    // dialog.
                    val s = getFriendlyFileSizeString(context, context.filesDir)
                    Timber.w("File sizes: $s")
                    message(text = s)
                    show()
                }
            }
        )
    )
}
