/*
 * Shows the app settings screen as a list of rows that either open sub-screens and dialogs or
 * write preferences through the Redux-style AppStore. state() narrows store updates to
 * SettingsState, and items() turns a state into sections: the general settings always, then a
 * debug section and a dev section only while the matching flags are set. Changes flow one way: row
 * clicks dispatch SetPref or other events to the store, and the list only shows the result once
 * the store emits new state. The hidden debug and dev sections are unlocked by a pin dialog on the
 * version row, and account deletion goes through two confirmation dialogs.
 */
package com.talmetro.carv.ui.main.more.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.aboutlibraries.LibsBuilder
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.speech.SpeechEvents
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.FirmwareManager
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.textItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.components.list.item.data.TextItemStyling
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.greyBg
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Section
import io.reactivex.Observable
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The base class receives the analytics screen name and the recycler config, and calls the state()
 * and items() overrides supplied here.
 */
class SettingsFragment :
    DynamicRecyclerFragment<SettingsState>(
        Analytics.screenName(Screen.SETTINGS),
        RecyclerViewConfig(true, true, hasDivider = true)
    ) {

    /**
     * Injected lazily by Koin on first access, which happens only when the debug or dev section is
     * built.
     */
    private val app: App by inject()

    companion object {
        // Lives in the companion so code that holds an AppStore can use it without a fragment
        // instance. It only dispatches an indefinite snackbar and does not restart anything.
        fun promptRestart(store: AppStore) {
            store.dispatch(
                ShowSnackbar(
                    "This setting requires an app restart",
                    Snackbar.LENGTH_INDEFINITE
                )
            )
        }
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached. The first access comes
     * from the battery whitelist row while buildSettings runs.
     */
    private val pm by lazy {
        requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * The dp16 dimension in pixels. It is the bottom inset after the rows that end a group, and it
     * is also passed to the debug and dev builders.
     */
    val spacing by lazy { resources.getDimensionPixelOffset(R.dimen.dp16) }

    /**
     * Lazy for the same attach reason as pm. It names this app both in the battery optimisation
     * check and in the package: URI.
     */
    private val packageName by lazy {
        requireContext().packageName
    }

    // Data
    override fun state(): Observable<SettingsState> =
        store.updates.map { it.settingsState }

    // Collection
    override fun items(state: SettingsState) = listOfNotNull(
        buildSettings(state),
            // Debug
            if (state.debugMode) buildDebug(
                context = requireContext(),
                store = store,
                state = state,
                spacing = spacing,
                app = app,
                scope = AndroidLifecycleScopeProvider.from(this)
            ) else null,

            // Dev
            if (state.devMode) getDevSettings(
                context = requireContext(),
                store = store,
                state = state,
                spacing = spacing,
                childFragmentManager = childFragmentManager,
                app = app,
                workManager = getDefaultScope().get<WorkManager>()
            ) else null
    )

    /**
     * Adds only the grey list background on top of the base class's view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.greyBg()
    }

    // Builder functions
    private fun buildSettings(state: SettingsState) = Section(listOf(
        // Carv audio
        BorderedHorizontalListItem(
            ListItemData(
                title = "Carv audio",
                subtitle = "Customise",
                showChevron = true
            )
        ).clicks {
            // Each navigate call uses a Safe Args direction, so the matching action must exist
            // from this fragment in the navigation graph.
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToCarvAudioFragment()
            )
        },

        // Data sync
        BorderedHorizontalListItem(
            ListItemData(
                title = "Data syncing",
                subtitle = state.wifiOnly.let { if (it) "Wifi only" else "Mobile & wifi" },
                showChevron = true
            )
        ).clicks {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToDataSyncFragment()
            )
        },

        // Visible on leaderboard
        BorderedHorizontalListItem(
            ListItemData(
                title = "Visible on leaderboard",
                subtitle = store.profileState
                    .visibleOnLeaderBoard
                    .let { if (it) "Yes " else "No" },
                showChevron = true
            )
        ).clicks {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToLeaderboardSettingFragment()
            )
        },

        // Units
        BorderedHorizontalListItem(
            ListItemData(
                title = "Units",
                subtitle = if (state.useMetricUnits) "Metric" else "Imperial",
                showChevron = false
            )
        )
            .clicks {
                // The dialog is built fresh on every click and reads the state captured when the
                // list was built, so its initial choice matches the subtitle shown.
                MaterialDialog(requireContext()).apply {
                    message(text = "Units")
                    // Index 0 means metric in both directions: true maps to initialSelection 0 and
                    // false maps to 1, and a pick stores index == 0. So R.array.unitsArray must
                    // list the metric entry first. For example, picking index 1 stores false under
                    // "metricsKey", and the next state shows "Imperial".
                    listItemsSingleChoice(
                        R.array.unitsArray,
                        initialSelection = state.useMetricUnits.let { if (it) 0 else 1 },
                        selection = { _, index, _ ->
                            store.dispatch(
                                SettingsEvents.SetPref(
                                    "metricsKey",
                                    index == 0
                                )
                            )
                        }
                    )
                    // Binds the dialog to this fragment's lifecycle so it is dismissed when the
                    // fragment is destroyed, rather than leaking.
                    lifecycleOwner(this@SettingsFragment)
                    show()
                }
            }
            .inset(bottom = spacing),

        // Battery whitelist
        SwitchItem(
            data = SelectableItemData(
                "Battery whitelist",
                pm.isIgnoringBatteryOptimizations(packageName)
            ),
            onSwitch = { checked ->

                val intent = Intent()

                if (pm.isIgnoringBatteryOptimizations(packageName)) {
                    // The exemption status is re-read at toggle time instead of trusting checked.
                    // An app that is already exempt opens the system-wide optimisation list, where
                    // the exemption can be revoked. Otherwise the system is asked to exempt this
                    // package.
                    intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                } else {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The request action needs a package: URI naming this app; the general
                    // settings action takes no data.
                    intent.data = Uri.parse("package:$packageName")
                }
                Timber.v("Toggling battery whitelist: $checked. ${intent.action}")
                requireContext().startActivity(intent)
            }
        ),

        // App build version, long press opens the pin dialog
        BorderedHorizontalListItem(
            ListItemData(
                title = "App version",
                subtitle = "5.3.1-1445",
                showChevron = false
            )
        ).longClicks {
            // A long press opens a numeric pin dialog. allowEmpty lets an empty entry reach the
            // callback, where it falls into the incorrect branch.
            MaterialDialog(requireContext()).apply {
                lifecycleOwner(this@SettingsFragment)
                input(
                    hint = "Enter pin",
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    allowEmpty = true,
                    callback = { _, text ->
                        when {
                            // One pin sets only debugMode. The other sets debugMode and then
                            // devMode, so the dev section always comes with the debug section. Any
                            // other text shows "Pin incorrect". The new sections appear only after
                            // the store emits the updated SettingsState.
                            text.toString() == "2805" -> {
                                store.dispatch(SettingsEvents.SetPref("debugMode", true))
                                Toast.makeText(
                                    requireContext(),
                                    "Debug mode enabled",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            text.toString() == "140420" -> {
                                store.dispatch(SettingsEvents.SetPref("debugMode", true))
                                store.dispatch(SettingsEvents.SetPref("devMode", true))
                                Toast.makeText(
                                    requireContext(),
                                    "Dev mode enabled",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            else -> {
                                Toast.makeText(
                                    requireContext(),
                                    "Pin incorrect",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                )
                positiveButton(text = "ok")
                show()
            }
            // Returning true marks the long press as handled.
            true
        },

        // Firmware version
        BorderedHorizontalListItem(
            FirmwareManager.latest().info().let {
                // Queried each time this section is built. The subtitle joins the latest
                // firmware's app and bootloader values with " - ".
                ListItemData(
                    title = "Firmware Version",
                    subtitle = "${it.app} - ${it.bootloader}"
                )
            }
        ),

        // Open source licenses
        BorderedHorizontalListItem(
            ListItemData(
                title = "Open source licenses",
                showChevron = false
            )
        )
            .clicks {
                // Opens the AboutLibraries activity, which lists the bundled libraries and their
                // licenses.
                LibsBuilder().start(requireContext())
            }
            .inset(bottom = spacing),

        textItem(getString(R.string.delete_account)) {
            // Centered red heading text on a white background with 16dp padding sets this row
            // apart from the bordered rows above it.
            heading7()
            color(R.color.red06)
            gravity(Gravity.CENTER)
            background(R.color.white)
            padding(Dimensions.dp16.let { TextItemStyling.Padding(it) })
        }
            .clicks {
                // Starts the two-step confirmation; nothing is dispatched until the second dialog
                // is accepted.
                showDeleteAccountDialog1()
            }
            .inset(bottom = spacing),
    ))

    /**
     * First confirmation step. Its positive button only dismisses this dialog and opens the second
     * one, so cancelling here leaves the account untouched.
     */
    private fun showDeleteAccountDialog1() {
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.dialog_delete_cav_account_title)
                setMessage(R.string.dialog_delete_cav_account_1_message)
                setPositiveButton(R.string.delete_account) { dialog, _ ->
                    dialog.dismiss()
                    showDeleteAccountDialog2()
                }
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .create()
            .show()

    }

    /**
     * Second and final step, and the only place that dispatches ProfileEvents.DeleteAccount. It
     * uses the same title as the first dialog, with a different message.
     */
    private fun showDeleteAccountDialog2() {
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.dialog_delete_cav_account_title)
                setMessage(R.string.dialog_delete_cav_account_2_message)
                setPositiveButton(R.string.delete_account) { dialog, _ ->
                    dialog.dismiss()
                    // Dispatched after dismiss, so the dialog is gone before the store handles the
                    // deletion.
                    store.dispatch(ProfileEvents.DeleteAccount)
                }
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including each return from the sub-screens opened above, so one
        // fragment instance can dispatch this event many times.
        store.dispatch(SpeechEvents.InitialiseSpeechEngine)
    }

}
