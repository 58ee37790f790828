/*
 * Builds the developer-only settings screen as one list section whose rows either write a
 * preference through the store, dispatch a ready-made event or result to trigger a dialog or flow,
 * or call the engine `App` directly. Each row's shown value is read from the `SettingsState`
 * passed in, and its handler writes back with `SettingsEvents.SetPref` under a string key. The two
 * helpers at the end supply the server-environment picker and the floating log window. The log
 * window first needs the system overlay permission.
 */
package com.talmetro.carv.ui.main.more.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.system.Os
import androidx.fragment.app.FragmentManager
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.talmetro.carv.R
import com.talmetro.carv.ServerEnvironment
import com.talmetro.carv.nfr.Benchmarking
import com.talmetro.carv.nfr.asTable
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.notification.scheduleEndOfDayNotification
import com.talmetro.carv.notification.showEndOfDayNotification
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.dialog.DialogResults
import com.talmetro.carv.redux.dialog.UpdateDialogType
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.update.UpdateResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.dialog.DevDialogGpsStatus
import com.talmetro.carv.ui.dialog.DevDialogReprogramInsert
import com.talmetro.carv.ui.dialog.picker.SingleStringPickerDialog
import com.talmetro.carv.ui.main.more.settings.list.ConfigItem
import com.talmetro.carv.utils.FloatingLogWindow
import com.talmetro.carv.utils.ReviewResult
import com.talmetro.carv.utils.deviceInfo
import com.talmetro.carv.utils.sessions
import com.zenreria.rxredux.core.Action
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable
import timber.log.Timber

/**
 * Builds the developer settings list. Values shown here come from this state snapshot and do not
 * refresh until the section is rebuilt.
 */
fun getDevSettings(
    context: Context,
    store: AppStore,
    state: SettingsState,
    spacing: Int,
    childFragmentManager: FragmentManager,
    app: App,
    workManager: WorkManager
): Section {
    // Builds one flat `Section` from a single list, so row order here is the on-screen order; each
    // group starts with a title inset by `spacing` to separate it from the previous group.
    return Section(
        listOf<Item>(
            // Server
            TextItem.title("Server").inset(top = spacing),
            TextItem.smallTitle("CARV_RPC_URL: ${Os.getenv("CARV_RPC_URL")}"),
            ConfigItem("Server Url", state.server) {
                // Writes the raw text under the same `SERVER_KEY` that the environment picker
                // below writes, so whichever was used last wins.
                store.dispatch(SettingsEvents.SetPref("SERVER_KEY", it))
                // The restart prompt follows the write, so the new URL only takes effect after the
                // app restarts.
                SettingsFragment.promptRestart(store)
            },
            BorderedHorizontalListItem(
                ListItemData("Choose server env")
            ).clicks {
                // `pickServerEnv` hands back an enum constant name, so `valueOf` always finds a
                // match here.
                pickServerEnv(childFragmentManager) {
                    // Stores that environment's `rpcUrl` before dispatching the environment
                    // switch, so the preference already holds the new URL when the switch is
                    // handled.
                    store.dispatch(SettingsEvents.SetPref("SERVER_KEY", ServerEnvironment.valueOf(it).rpcUrl))
                    store.dispatch(SettingsEvents.SwitchServerEnvironment)
                }
            },

            // Simulated skiing
            TextItem.title("Simulated skiing").inset(top = spacing),
            SwitchItem(
                data = SelectableItemData("Simulate skiing", state.simulatedSkiing)
            ) {
                // Each simulated-skiing control writes its own preference key; the handler shows
                // no restart prompt.
                store.dispatch(SettingsEvents.SetPref("simulatedSkiing", it))
            },
            ConfigItem("Simulated skiing speed", state.simulatedSkiingSpeed) {
                // The speed text is stored as entered, with no parsing here.
                store.dispatch(SettingsEvents.SetPref("simulatedSkiingSpeed", it))
            },
            SwitchItem(
                data = SelectableItemData("Use original config", state.simulatedSkiingOriginalConfig)
            ) {
                store.dispatch(SettingsEvents.SetPref("simulatedSkiingOriginalConfig", it))
            },
            ConfigItem("Simulated skiing UUID", state.simulatedSkiingUUID) {
                // Writes the same key as the "Choose UUID" picker below, which is the other way to
                // set this value.
                store.dispatch(SettingsEvents.SetPref("simulatedSkiingUUID", it))
            },
            ConfigItem("Simulated skiing day offset", state.simulatedSkiingDayOffset) {
                // The day offset is stored as entered text, like the speed.
                store.dispatch(SettingsEvents.SetPref("simulatedSkiingDayOffset", it))
            },
            BorderedHorizontalListItem(
                ListItemData("Choose UUID")
            ).clicks {
                // Lists the keys of `sessions` and stores the chosen key's mapped value as the
                // UUID; if the key has no entry, `?.let` skips the dispatch and nothing changes.
                SingleStringPickerDialog(
                    "Pre-set UUID",
                    values = sessions.entries.map { it.key },
                    callback = { _, _, item -> sessions[item]?.let { store.dispatch(SettingsEvents.SetPref("simulatedSkiingUUID", it)) } }
                ).show(childFragmentManager, "UUID Picker")
            },

            // Analytics
            TextItem.title("Analytics").inset(top = spacing),
            SwitchItem(
                data = SelectableItemData("Popup analytics events", state.popupAnalytics),
                onSwitch = { store.dispatch(SettingsEvents.SetPref("popupAnalytics", it)) }
            ),
            BorderedHorizontalListItem(
                ListItemData(
                    "Analytics event",
                    "",
                )
            ).clicks {
                // An anonymous object that is both an `Action` and an `EventForAnalytics`, so it
                // can be dispatched and carries only a fixed analytics event named "Test Analytics
                // Error".
                store.dispatch(object : Action, EventForAnalytics {
                    override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("Test Analytics Error")
                })
            },

            // Notifications
            TextItem.title("Notifications").inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData(
                    "End of day",
                    "Schedule Notification",
                )
            ).clicks {
                // Schedules through `WorkManager` with `delayOverride` of 3 * 60 = 180 in place of
                // the normal delay; title and content come from the same resources as the
                // immediate variant below.
                scheduleEndOfDayNotification(
                    workManager,
                    title = context.getString(R.string.notification_end_of_day_title),
                    content = context.getString(R.string.notification_end_of_day_content, "123"),
                    delayOverride = 3 * 60L
                )
            },
            BorderedHorizontalListItem(
                ListItemData(
                    "End of day",
                    "Show Notification",
                )
            ).clicks {
                // Posts the same notification at once, with no scheduling, as a way to compare
                // against the scheduled path.
                showEndOfDayNotification(
                    context,
                    title = context.getString(R.string.notification_end_of_day_title),
                    content = context.getString(R.string.notification_end_of_day_content, "123"),
                )
            },

            // One-time events
            TextItem.title("One-time events").inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData("Improvement modal", "")
            ).clicks {
                // Dispatches a success result with one fixed improvement (edge angle, 0.23), so
                // the modal appears with this data only.
                store.dispatch(
                    ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess(
                        listOf(MetricImprovement(MetricType.EDGE_ANGLE, "Edge Angle", 0.23))
                    )
                )
            },
            BorderedHorizontalListItem(
                ListItemData("Request Review popup", "")
            ).clicks {
                // Dispatching the result asks for the review popup directly, whatever
                // `lastRequestedReviewVersion` holds.
                store.dispatch(ReviewResult.RequestReview)
            },
            BorderedHorizontalListItem(
                ListItemData("Announcement Dialog", "ALL")
            ).clicks {
                // "ALL" dispatches the new-feature dialog first and then the large app-update
                // dialog, in that order.
                store.dispatch(UpdateResults.ShowNewFeatureDialog)
                store.dispatch(DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.LARGE))
            },
            BorderedHorizontalListItem(
                ListItemData("Announcement Dialog", "Update app (large)")
            ).clicks {
                // Each update variant dispatches the same result and differs only in the
                // `UpdateDialogType` passed.
                store.dispatch(DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.LARGE))
            },
            BorderedHorizontalListItem(
                ListItemData("Announcement Dialog", "Update app (small)")
            ).clicks {
                store.dispatch(DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.SMALL))
            },
            BorderedHorizontalListItem(
                ListItemData("Announcement Dialog", "Update app (reminder)")
            ).clicks {
                store.dispatch(DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.REMINDER))
            },
            BorderedHorizontalListItem(
                ListItemData("Announcement Dialog", "SkiIQ Updated")
            ).clicks {
                // Triggers only the new-feature dialog, the first half of "ALL".
                store.dispatch(UpdateResults.ShowNewFeatureDialog)
            },

            // Reset preferences
            TextItem.title("Reset preferences").inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData("lastRequestedReviewVersion")
            ).clicks {
                // Reset rows write each flag back to its starting value (0, false or true) so
                // one-time prompts can be seen again.
                store.dispatch(SettingsEvents.SetPref("lastRequestedReviewVersion", 0))
            },
            BorderedHorizontalListItem(
                ListItemData("hasDismissedProblemManufacturerWarning")
            ).clicks {
                // Clearing this flag lets the manufacturer warning show again.
                store.dispatch(SettingsEvents.SetPref("hasDismissedProblemManufacturerWarning", false))
            },
            BorderedHorizontalListItem(
                ListItemData("hasSeenAppUpdateDialog")
            ).clicks {
                // The key is built with `format`, giving "hasSeenAppUpdateDialog-5.3.1-1445"; only
                // that one versioned key is reset.
                store.dispatch(SettingsEvents.SetPref("hasSeenAppUpdateDialog-%s".format("5.3.1-1445"), false))
            },
            BorderedHorizontalListItem(
                ListItemData("hasSeenSkiIqUpdateDialog")
            ).clicks {
                // Resets one fixed key, "hasSeenSkiIqUpdateDialog2021".
                store.dispatch(SettingsEvents.SetPref("hasSeenSkiIqUpdateDialog2021", false))
            },
            BorderedHorizontalListItem(
                ListItemData("hasSeenMembershipActivationDialogAutomatically")
            ).clicks {
                // Setting this back to false lets the membership activation dialog show
                // automatically again.
                store.dispatch(SettingsEvents.SetPref("hasSeenMembershipActivationDialogAutomatically", false))
            },
            BorderedHorizontalListItem(
                ListItemData("shouldShowModeSwitchCoachMarkKey")
            ).clicks {
                // The row label ends in "Key" but the preference written is
                // "shouldShowModeSwitchCoachMark", set to true.
                store.dispatch(SettingsEvents.SetPref("shouldShowModeSwitchCoachMark", true))
            },
            BorderedHorizontalListItem(
                ListItemData("shouldShowNewContentCoachMarkKey")
            ).clicks {
                // Same pattern as above: writes "shouldShowNewContentCoachMark" as true so the
                // coach mark shows again.
                store.dispatch(SettingsEvents.SetPref("shouldShowNewContentCoachMark", true))
            },

            // Instabug
            TextItem.title("Instabug").inset(top = spacing),
            ConfigItem(
                "Instabug survey ID",
                state.instabugSurveyId
            ) {
                // Stores the survey ID text as entered.
                store.dispatch(SettingsEvents.SetPref("instabugSurveyId", it))
            },
            BorderedHorizontalListItem(
                ListItemData("Instabug", "Show Survey")
            ).clicks {
                // The store's current survey ID: the row is not bound again when only the ID changes.
                store.dispatch(ProfileEvents.ShowSurvey(store.settings.instabugSurveyId))
            },

            // Utils
            TextItem.title("Utilities").inset(top = spacing),
            SwitchItem(
                data = SelectableItemData("DummyData", state.dummyData)

            ) {
                // Stores the toggle only; unlike event sampling below, there is no restart prompt.
                store.dispatch(SettingsEvents.SetPref("dummyData", it))
            },
            SwitchItem(
                data = SelectableItemData("Event sampling", state.eventSampling)

            ) {
                // Event sampling is followed by a restart prompt, so the toggle only applies after
                // restart.
                store.dispatch(SettingsEvents.SetPref("eventSampling", it))
                // The prompt comes after the preference write, so the restart picks up the new
                // value.
                SettingsFragment.promptRestart(store)
            },
            ConfigItem(
                "Event Sample Frequency (ms)",
                state.eventSampleFrequencyMs.toString()
            ) {
                // Non-integer input falls back to 1000: "250" stores 250, while "", "abc" or "2.5"
                // all store 1000.
                val frequency: Int = it.toIntOrNull() ?: 1000
                // The frequency is stored as an `Int`, unlike the text-valued config rows above.
                store.dispatch(SettingsEvents.SetPref("eventSampleFrequencyMs", frequency))
            },
            BorderedHorizontalListItem(
                ListItemData("Device Info", "")
            ).clicks {
                // Shows `deviceInfo()` as its `toString()` text in a plain dialog.
                MaterialDialog(context)
                    .title(text = "Device Info")
                    .message(text = deviceInfo().toString())
                    .show()
            },
            BorderedHorizontalListItem(
                ListItemData("Test engine logging", "")
            ).clicks {
                // Calls the engine's logging check statically on `App`, not on the passed `app`
                // instance.
                App.testLogging()
            },
            BorderedHorizontalListItem(
                ListItemData("Log App State", "")
            ).clicks {
                // Logs at verbose level, so the output appears only where a Timber tree accepts
                // verbose messages.
                Timber.v(store.currentViewState().debuggingOutput())
            },
            BorderedHorizontalListItem(
                ListItemData("GPS Info", "")
            ).clicks {
                // Both developer dialogs are shown through `childFragmentManager` with fixed tags.
                DevDialogGpsStatus().show(childFragmentManager, "GPS Info Sheet")
            },
            BorderedHorizontalListItem(
                ListItemData("Reprogramme inserts", "")
            ).clicks {
                // Same pattern as the GPS dialog, with its own tag.
                DevDialogReprogramInsert().show(childFragmentManager, "Reprogramme Insert")
            },
            BorderedHorizontalListItem(
                ListItemData("Reset bootroom", "")
            ).clicks {
                // Dispatches the bootroom reset as a profile event through the store.
                store.dispatch(ProfileEvents.ResetBootroom)
            },
            BorderedHorizontalListItem(
                ListItemData("Benchmarks", "")
            ).clicks {
                // The benchmarks run inside the click handler, before the dialog opens, for the
                // four sizes 1, 10, 100 and 1000 that the title lists; the dialog shows their
                // results as a table.
                MaterialDialog(context)
                    .title(text = "1, 10, 100, 1000 ")
                    .message(
                        text = Benchmarking().results(
                                1, 10, 100,
                                1000
                            ).asTable()
                    )
                    .show()
            }.inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData("Panics", "")
            ).clicks {
                // Shows whatever text `app.panic().get()` returns for this `app` instance.
                MaterialDialog(context)
                    .title(text = "Panics")
                    .message(text = app.panic().get())
                    .show()
            },
            BorderedHorizontalListItem(
                ListItemData("Crash please", "")
            ).clicks {
                // The exception is thrown straight out of the click handler and nothing here
                // catches it.
                throw Exception("You asked for it, so it crashed...")
            },
            BorderedHorizontalListItem(
                ListItemData("CrashRx please", "")
            ).clicks {
                // Subscribes with no error handler, so RxJava sends the error to its global error
                // handling rather than to this code.
                Observable.error<Throwable>(Exception("You asked for it, so it crashed, rx style..."))
                    .subscribe()
            },
            BorderedHorizontalListItem(
                ListItemData("Force hang", "Make the engine hang")
            ).clicks {
                // Both engine-fault rows call static `App` functions.
                App.hangIntentionally()
            },
            BorderedHorizontalListItem(
                ListItemData("Force panic", "Make the engine crash")
            ).clicks {
                // This row carries a bottom inset, spacing it from the log-window row after it.
                App.forcePanic()
            }.inset(bottom = spacing),
            BorderedHorizontalListItem(
                ListItemData("Show log window")
            ).clicks {
                // Goes through `showLogWindow`, which may open the permission screen instead of
                // the window.
                showLogWindow(context, app)
            },

            // Data
            TextItem.title("Purge").inset(top = spacing),
            BorderedHorizontalListItem(
                ListItemData("Purge User", "Locally")
            ).clicks {
                // Local purge and server-metrics purge are separate profile events, dispatched one
                // per row.
                store.dispatch(ProfileEvents.PurgeUser)
            },
            BorderedHorizontalListItem(
                ListItemData("Purge User", "Server metrics")
            ).clicks {
                // Dispatches only the server-metrics purge; local data is left to the row above.
                store.dispatch(ProfileEvents.PurgeUserServerMetrics)
            },
            BorderedHorizontalListItem(
                ListItemData("Purge App")
            ).clicks {
                // Purges through the `app` instance directly, not through the store.
                app.purge()
            }
        )
    )
}

/**
 * Shows the floating log window when overlay drawing is allowed. Otherwise it opens the system
 * screen for this app's overlay permission. Nothing re-opens the window after the permission is
 * granted, so the row must be tapped again. `Settings.canDrawOverlays` is checked each time, so a
 * permission revoked later sends the user back to that screen.
 */
fun showLogWindow(
    context: Context,
    app: App
) {
    if (Settings.canDrawOverlays(context)) {
        FloatingLogWindow(context, app).show()
    } else {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
        )
    }
}

/**
 * Shows a single-choice picker of every `ServerEnvironment` constant name, in declaration order.
 * It passes the chosen name to `onPicked` unchanged, leaving the caller to turn it back into the
 * enum with `valueOf`. The callback's first two arguments are ignored.
 */
fun pickServerEnv(childFragmentManager: FragmentManager, onPicked: (String) -> Unit) {
    val items = ServerEnvironment.values().map { it.name }

    SingleStringPickerDialog("Server environment", values = items, callback = { _, _, item ->
        onPicked(item)
    }).show(childFragmentManager, "Server env picker")
}
