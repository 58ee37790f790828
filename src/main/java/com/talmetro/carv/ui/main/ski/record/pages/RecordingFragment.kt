/*
 * Drives the live ski recording screen. It pushes button clicks, the audio coach toggle and a
 * polling tick into the store, and redraws the controls, metrics, warning banners and a swipeable
 * card pager from the store's update stream. onStart subscribes everything again. Those
 * subscriptions are tied to the lifecycle, so they end when the fragment stops, while the view
 * binding lives from onCreateView to onDestroyView. A separate action listener turns store actions
 * into navigation, snackbars, tracker dialogs and the mode coachmark. Stopping a session runs as a
 * dialog sequence driven by session state and ends in a finished result that pops this screen.
 */
package com.talmetro.carv.ui.main.ski.record.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentRecordingBinding
import com.talmetro.carv.device.phone.MediaEvent
import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.device.phone.gps.permissionRequest
import com.talmetro.carv.device.phone.isProblemManufacturer
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Command
import com.talmetro.carv.proto.data.Empty
import com.talmetro.carv.proto.data.LiveCard
import com.talmetro.carv.proto.data.Message
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.redux.android_lifecycle.LifecycleResults
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.recording.DebugCommands
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingMode
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SessionState
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.redux.speech.SpeechResults
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.dialog.buildAlertMessageNoGps
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.SideAgnosticTrackerDialogs
import com.talmetro.carv.ui.main.ski.record.pages.recording.EmptyTipCardItem
import com.talmetro.carv.ui.main.ski.record.pages.recording.modes.navigateToTipFragment
import com.talmetro.carv.ui.main.ski.record.pages.recording.modes.toCardItem
import com.talmetro.carv.ui.main.ski.record.pages.recording.modes.toTipCardItem
import com.talmetro.carv.ui.util.gone
import com.talmetro.carv.ui.util.onScreenPosition
import com.talmetro.carv.ui.util.screenSize
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.show
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.DummyData
import com.talmetro.carv.utils.dp2px
import com.talmetro.carv.utils.isDebug
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.connectEvery
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.merge
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Passes the recording screen name to the base class.
 */
class RecordingFragment : BaseFragment(Analytics.screenName(Screen.RECORDING)) {

    /**
     * Holds the stopping dialog and later the no-runs dialog, so the Stopped state can dismiss the
     * one that was shown during Stopping.
     */
    private var dialog: com.afollestad.materialdialogs.MaterialDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView; code that may run after the view is
     * gone reads this field with safe calls instead of binding.
     */
    private var _binding: FragmentRecordingBinding? = null
    /**
     * Throws if used while no view exists, so only call it from code that runs with a live view.
     */
    private val binding get() = _binding!!

    /**
     * Kept on the fragment, so it outlives each view; the pager is detached from it in
     * onDestroyView.
     */
    val cardAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Tags screen analytics with the analytics name of the mode the store holds when the
     * properties are read.
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> =
        mapOf("mode" to AnalyticsEvents.textProperty(store.recordingState.currentMode.analyticsName()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val binding = FragmentRecordingBinding.inflate(inflater, container, false)
        // Needed for onCreateOptionsMenu to be called, so the info and developer menus appear.
        setHasOptionsMenu(true)
        this._binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whiteStatusBar()

        binding.contentPager.apply {
            // Keeps up to three pages on each side built, so neighbouring cards are already drawn
            // when they peek in.
            offscreenPageLimit = 3
            // With clipping off, neighbouring pages draw outside the pager's padding and show at
            // its edges.
            clipChildren = false
            clipToPadding = false
            adapter = cardAdapter

            val nextItemVisibleOffsetPx = resources.getDimensionPixelOffset(R.dimen.dp8)
            val currentItemHorizontalMarginPx =
                resources.getDimensionPixelOffset(R.dimen.dp40)
            // Shifts each page against its scroll position so the neighbours sit closer and peek
            // in. Position 1 (the next page) moves left by the sum of both dimensions, position -1
            // moves right by the same amount, and the current page at 0 stays put.
            setPageTransformer { page, position ->
                val offset = position * -(nextItemVisibleOffsetPx + currentItemHorizontalMarginPx)
                page.translationX = offset
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding keeps the long-lived adapter from
        // holding on to the destroyed pager.
        binding.contentPager.adapter = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Tells the store the screen has started before any subscription is set up.
        store.dispatch(LifecycleResults.RecordingFragment.OnStart)
        // The permission request stream is bound to the lifecycle scope, so it is disposed at the
        // matching stop event.
        permissionRequest(this@RecordingFragment).connect(
            AndroidLifecycleScopeProvider.from(this@RecordingFragment),
        )
        // Both power checks run on every start, so each warning dialog can appear again each time
        // the screen returns while its condition holds.
        requireContext().getSystemService(Context.POWER_SERVICE).let {
            val powerManager = it as PowerManager
            showPowerSavingModeWarning(powerManager)
            showBatteryWhitelistWarning(powerManager)
        }
        // Location services being off is reported through the bluetooth status, so the GPS alert
        // is raised from here.
        if (store.carvDevicesState.bluetoothStatus == BluetoothStatus.LOCATION_SERVICES_NOT_ENABLED) {
            buildAlertMessageNoGps()
        }
        // Order matters: renderScreen sets the audio coach switch from the store before
        // handleUiEvents installs its change listener, so on the first start that initial sync
        // dispatches no toggle event.
        renderScreen()
        handleUiEvents()
        renderWarningBanners()
        handleStopping()
        handleActions()
        // Shows an error dialog each time the speech engine reports an initialisation failure
        // while the screen is started.
        store.actions.filter { it is SpeechResults.Init.TTSInitError }.cast<SpeechResults.Init.TTSInitError>()
            .connect(this) { showSpeechError() }
    }

    override fun onStop() {
        super.onStop()
        // Closes the coachmark popup so it is not left over the window once the screen stops.
        dismissModeSelectionCoachmark()
    }

    /**
     * Banners are only touched while recording in hardware mode; in any other state they keep
     * whatever visibility they last had.
     */
    private fun renderWarningBanners() {
        store.updates.map { it.recordingState to it.carvDevicesState }.connect(
            AndroidLifecycleScopeProvider.from(this),
        ) { (recordingState, deviceState) ->
            val requiresHardware = recordingState.recordingMode == RecordingMode.WITH_HARDWARE
            if (recordingState.isRecording && requiresHardware) {
                // The error banner appears whenever the devices are not ready and hides once they
                // are.
                if (!deviceState.isReadyToRecord()) {
                    binding.errorBanner.show()
                } else {
                    binding.errorBanner.gone()
                }
                if (!deviceState.isReadyToRecord()) {
                    with(binding.errorBanner) {
                        text = getString(R.string.hardware_error_generic)
                        // Tapping the error banner leads to the calibration flow so the hardware
                        // can be set up again.
                        setOnSingleClickListener {
                            findNavController().navigateSafely(
                                R.id.nav_ski,
                                RecordingFragmentDirections.actionRecordingFragmentToCalibrationGraph()
                            )
                        }
                    }
                }
                // The warning banner shows the data rate status text whenever one exists and hides
                // when it is null.
                if (deviceState.dataRateStatus != null) {
                    binding.warningBanner.show()
                } else {
                    binding.warningBanner.gone()
                }
                deviceState.dataRateStatus?.let {
                    binding.warningBanner.apply {
                        text = it.friendlyString()
                    }
                }
            }
        }
    }

    private fun renderScreen() {
    // Sets the switch once from the current store state; later changes come only from the user.
    binding.switchAudioCoach.switchToggle.isChecked = store.recordingState.audioCoachEnabled

        // Labels are fixed; the values under them are filled from each session update below.
        binding.metricsView.apply {
            leftCell.labelView.text = requireContext().getString(R.string.distance)
            middleCell.labelView.text = requireContext().getString(R.string.max_speed)
            rightCell.labelView.text = requireContext().getString(R.string.turns)
        }

        // Start is shown only when not recording, while stop and view-day are shown only while
        // recording.
        store.updates.map { it.recordingState.isRecording }.connect(
            AndroidLifecycleScopeProvider.from(this),
        ) { isRecording ->
            binding.recordingControls.buttonStart.visibility = if (isRecording) View.GONE else View.VISIBLE
            binding.recordingControls.buttonStop.visibility = if (!isRecording) View.GONE else View.VISIBLE
            binding.recordingControls.buttonViewDay.visibility = if (!isRecording) View.GONE else View.VISIBLE
        }

        store.updates.map { it.recordingState to it.profileState.isMember() }.connect(
            AndroidLifecycleScopeProvider.from(this)
        ) { (recordingState, isMember) ->
            binding.recordingControls.currentModeLabel.text = recordingState.currentMode.label()
            binding.recordingControls.currentMode.text = recordingState.currentMode.name()
            binding.cardModeDetail.apply {
                modeTitle.text = recordingState.currentMode.title()
                modeText.text = recordingState.currentMode.summary()
            }
            // With no cards yet, the mode detail card fills the space; the audio coach switch also
            // needs freeski mode and membership. For example, a member in freeski with no cards
            // sees both, while a non-member sees only the mode detail.
            val noCards = recordingState.sessionData.cards.isEmpty()
            binding.switchAudioCoach.root.visibility =
                    if (noCards &&
                        recordingState.currentMode is SkiingMode.Freeski &&
                        isMember
                    ) View.VISIBLE else View.GONE
            binding.cardModeDetail.root.visibility = if (noCards) View.VISIBLE else View.GONE
            // Session duration is taken as whole seconds and formatted by timeConversion.
            binding.mainStatValue.text = timeConversion(recordingState.sessionData.duration.toLong())
        }

        store.updates.map { it.recordingState.sessionData }.connect(
            AndroidLifecycleScopeProvider.from(this)
        ) { live ->
            binding.metricsView.apply {
                // Distance and speed are turned into display strings by the formatter; turns are
                // shown as a raw count.
                val distance = formatter.format(Metric(live.distanceSkied, Metric.Quantity.DISTANCE))
                val speed = formatter.format(Metric(live.maxSpeed, Metric.Quantity.SPEED))
                leftCell.valueView.text = distance.displayStr
                middleCell.valueView.text = speed.displayStr
                rightCell.valueView.text = "${live.noOfTurns}"
            }
        }

        store.updates.map { it.recordingState.sessionData.cards }.connect(
            AndroidLifecycleScopeProvider.from(this)
        ) { cards ->
            val recordingState = store.recordingState
            val isMember = store.profileState.isMember()
            // Non-member lists collapse to one spacer card, and cards that map to null are
            // dropped.
            val newCards = cards.filterMemberOnlyCards(isMember)
                .mapNotNull {
                    it.toCardItem(
                        formatter,
                        recordingState.currentSessionId,
                        recordingState.currentMode,
                        isMember
                    )
                }

            // The diff runs asynchronously, and its callback may fire after the view is gone,
            // hence the safe call on _binding.
            cardAdapter.updateAsync(newCards) {
                _binding?.contentPager?.apply {
                    // Asks for the position just past the last index; the pager limits it to the
                    // last card, so the newest card is shown, and requestLayout re-measures the
                    // pager.
                    currentItem = cardAdapter.itemCount
                    requestLayout()
                }
            }
        }
    }

    /**
     * Empty lists pass through unchanged, so a non-member with no cards sees the empty state
     * rather than the placeholder; members always get the list as it is.
     */
    private fun List<LiveCard>.filterMemberOnlyCards(isMember: Boolean): List<LiveCard> =
        if (!isMember && size > 0) {
            // Non-members only see a single placeholder card instead of the live cards.
            listOf(LiveCard(LiveCard.Card.Spacer(Empty())))
        } else {
            this
        }

    /**
     * Maps each live card variant to its list item. A card with no variant set returns null and is
     * skipped by the caller, and freeski cards open their tip screen on tap.
     */
    private fun LiveCard.toCardItem(
        formatter: Formatter,
        sessionId: String,
        currentMode: SkiingMode,
        isMember: Boolean
    ): Item? {
        return when (val card = this.card) {
            is LiveCard.Card.Monitor -> card.value.toCardItem(formatter)
            is LiveCard.Card.Freeski -> card.value.toCardItem(formatter, sessionId) {
                navigateToTipFragment(card.value, sessionId)
            }
            is LiveCard.Card.Drill -> card.value.toCardItem()
            is LiveCard.Card.Challenge -> card.value.toTipCardItem(formatter)
            is LiveCard.Card.Spacer -> spacerCardItem(currentMode, isMember)
            null -> null
        }
    }

    /**
     * Placeholder text depends on the mode. Freeski text differs for members and non-members, and
     * the other modes use their own name and description. A challenge mode with no challenge
     * loaded falls back to the title "Challenge" and an empty text.
     */
    private fun spacerCardItem(currentMode: SkiingMode, member: Boolean) = when (currentMode) {
        is SkiingMode.Freeski -> if (member) {
            EmptyTipCardItem(
                getString(R.string.freeski_placeholder_title),
                getString(R.string.freeski_placeholder_text)
            )
        } else {
            EmptyTipCardItem(
                getString(R.string.free_ski),
                getString(R.string.non_member_freeski_placeholder_card_text)
            )
        }
        is SkiingMode.Drill -> EmptyTipCardItem(currentMode.drill.name, currentMode.drill.summary)
        is SkiingMode.Monitor -> EmptyTipCardItem(currentMode.monitor.name, currentMode.monitor.detail)
        is SkiingMode.Test -> EmptyTipCardItem(currentMode.test.name, currentMode.test.summary)
        is SkiingMode.Challenge -> EmptyTipCardItem(
            currentMode.challenge.challenge?.name ?: "Challenge",
            currentMode.challenge.challenge?.summary ?: ""
        )
    }

    /**
     * Created on first use and reused for all tracker dialogs.
     */
    private val sideAgnosticTrackerDialogs by lazy { SideAgnosticTrackerDialogs(this) }

    /**
     * Every store action passes through here; any action not listed is ignored.
     */
    private fun handleActions() {
        val actions = store.actions
        actions.connectEvery(AndroidLifecycleScopeProvider.from(this)) { action ->
            when (action) {
                // Media button presses only produce short snackbars.
                MediaEvent.PlayPause -> Snackbar.make(
                    requireView(),
                    "Play Tapped",
                    Snackbar.LENGTH_SHORT,
                ).show()
                MediaEvent.Next -> Snackbar.make(
                    requireView(),
                    "Skip Tapped",
                    Snackbar.LENGTH_SHORT,
                ).show()
                MediaEvent.Previous -> Snackbar.make(
                    requireView(),
                    "Previous Tapped",
                    Snackbar.LENGTH_SHORT,
                ).show()
                RecordingResults.NoSimulationData -> Snackbar.make(
                    requireView(),
                    "No simulation data available",
                    Snackbar.LENGTH_LONG,
                ).show()
                is RecordingResults.RecordingFinished.RecordingFinishedWithRuns -> {
                    // Both finish results leave this screen; handleStopping dispatches them once
                    // the session has stopped.
                    findNavController().popBackStack()
                }
                is RecordingResults.RecordingFinished.RecordingFinishedWithoutRuns -> {
                    findNavController().popBackStack()
                }
                is RecordingEvents.ViewModes -> {
                    findNavController().navigate(
                        RecordingFragmentDirections.actionRecordingFragmentToTabbedModesFragment()
                    )
                }
                is RecordingEvents.ViewDay -> {
                    // Navigate to the day screen
                    findNavController().navigate(
                        RecordingFragmentDirections.actionRecordingFragmentToTodaysActivityFragment()
                    )
                }
                is RecordingEvents.ViewDebug -> {
                    // Navigate to the debug screen
                    findNavController().navigate(
                        RecordingFragmentDirections.actionRecordingFragmentToDebugFragment()
                    )
                }
                is RecordingResults.ShowNoTrackersDialog -> with(sideAgnosticTrackerDialogs) {
                    // The dialog receives the developer mode flag and the mode the user tried to
                    // start.
                    notReadyToRecord(
                        action.noTrackersAllowed,
                        prefs.devMode,
                        action.attemptedMode
                    )
                }

                is RecordingResults.ShowPurchaseTrackersDialog -> with(sideAgnosticTrackerDialogs) {
                    purchaseTrackers(prefs.devMode, action.attemptedMode)
                }

                is TrainingEvents.GoToHardwareSetup -> {
                    findNavController().navigate(
                        RecordingFragmentDirections.actionRecordingFragmentToCalibrationGraph()
                    )
                }
                is RecordingResults.ShowModeSwitchCoachmark -> {
                    showModeSelectionCoachmark()
                }
                is RecordingResults.DismissModeSwitchCoachmark -> {
                    dismissModeSelectionCoachmark()
                }
                else -> Unit
            }
        }
    }

    /**
     * Can be called any number of times: it dismisses only a showing popup and always clears the
     * reference.
     */
    private fun dismissModeSelectionCoachmark() {
        modeSelectionCoachmark?.let {
            if (it.isShowing) it.dismiss()
        }
        modeSelectionCoachmark = null
    }

    /**
     * Non-null from showModeSelectionCoachmark until dismissModeSelectionCoachmark runs; a tap on
     * the popup dismisses it but leaves the reference set.
     */
    private var modeSelectionCoachmark: PopupWindow? = null
    private fun showModeSelectionCoachmark() {
        val coachmarkView = layoutInflater.inflate(R.layout.coachmark, null)
        modeSelectionCoachmark = PopupWindow().apply {
            contentView = coachmarkView
            // Tapping the coachmark closes it and opens the mode list, the same event as tapping
            // the mode selector.
            contentView.setOnClickListener {
                dismiss()
                store.dispatch(RecordingEvents.ViewModes)
            }
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            enterTransition = Fade()
            // Bottom gravity measures y up from the screen bottom, so this distance puts the
            // popup's bottom edge at the label's top. For example, a 2000 px screen with the label
            // at y 1700 gives 300.
            val coachmarkButtonDistanceFromBottom =
                    requireContext().screenSize().y - binding.recordingControls.currentModeLabel.onScreenPosition().y

            // Placed 16 dp in from the left edge.
            showAtLocation(
                binding.recordingControls.currentModeLabel,
                Gravity.LEFT or Gravity.BOTTOM,
                16.dp2px,
                coachmarkButtonDistanceFromBottom
            )
        }
    }

    /**
     * Only Stopping and Stopped change anything; Recording and all other states fall through.
     */
    private fun handleStopping() {
        store.updates.map { it.recordingState.sessionState }.connect(this) { sessionState ->
            when {
                sessionState != SessionState.Recording -> {
                    when (sessionState) {
                        is SessionState.Stopping -> {
                            // The stopping dialog can be cancelled only in debug builds, so users
                            // wait for the session to finish.
                            dialog = MaterialDialog(requireContext()).apply {
                                title(R.string.stopping)
                                message(R.string.stopping_session)
                                lifecycleOwner(requireActivity())
                                cancelable(isDebug())
                                show()
                            }
                        }
                        is SessionState.Stopped -> {
                            // The work here runs only if a dialog is held, normally the one opened
                            // during Stopping.
                            dialog?.let {
                                it.dismiss()
                                // Determine whether any runs were present
                                val sessionStartDate = sessionState.sesionStartDate
                                // Runs alone are not enough: a start date is needed to build the
                                // finished result, and without one the no-runs path is taken.
                                if (sessionState.hasRuns && sessionStartDate != null)
                                    store.dispatch(RecordingResults.RecordingFinished.RecordingFinishedWithRuns(sessionStartDate))
                                else {
                                    dialog = MaterialDialog(requireContext()).apply {
                                        title(R.string.no_runs)
                                        message(R.string.no_runs_detected)
                                        positiveButton(R.string.ok)
                                        lifecycleOwner(requireActivity())
                                        // The without-runs result is sent whenever this dialog
                                        // closes, by OK or otherwise, and handleActions then pops
                                        // the screen.
                                        onDismiss { _ ->
                                            store.dispatch(RecordingResults.RecordingFinished.RecordingFinishedWithoutRuns)
                                        }
                                        show()
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Each click is mapped to one store event, and all the streams are merged into a single event
     * source handed to the store.
     */
    private fun handleUiEvents() {
        val startRecordingClick = binding.recordingControls.buttonStart.clicks()
            .map { RecordingEvents.StartRecordingFreeski.StartFreeskiViaApp }
        val viewModesClick = binding.recordingControls.modeSelectorGroup.clicks()
            .map { RecordingEvents.ViewModes }
        val stopRecording = binding.recordingControls.buttonStop.clicks()
            .map { RecordingEvents.StopRecording.StopRecordingViaApp }
        val viewDay = binding.recordingControls.buttonViewDay.clicks()
            .map { RecordingEvents.ViewDay }

        // The listener stays on the view across starts; setting it again on each start replaces
        // the previous one.
        binding.switchAudioCoach.switchToggle.setOnCheckedChangeListener { _, checked ->
            store.dispatch(RecordingEvents.ToggleAudioCoach(checked))
        }

        // Emits a live data request every 500 ms for as long as the merged events stream is
        // subscribed.
        val liveUpdates = Observable.interval(500, TimeUnit.MILLISECONDS).map {
            RecordingEvents.GetLiveData
        }
        val events = listOf(
            startRecordingClick,
            viewModesClick,
            stopRecording,
            viewDay,
            liveUpdates
        ).merge()

        store.events(this) { events }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops items from doubling when the menu is built again.
        menu.clear()
        inflater.inflate(R.menu.menu_info, menu)
        // Dev menu for engine events
        if (prefs.devMode) {
            // Group 1 has one item per DebugCommands subclass, with the list index as the item id,
            // so onOptionsItemSelected can look the class up again.
            val engineDevMenu = menu.addSubMenu("Engine")
            // Iterate through sealed classes and add menu items for each
            DebugCommands::class.sealedSubclasses.forEachIndexed { index, clazz ->
                engineDevMenu.add(1, index, index, clazz.simpleName)
            }
            // Group 2 items use the fixed ids 100 to 106, which onOptionsItemSelected matches.
            val fakeDevMenu = menu.addSubMenu("Dev Menu")
            fakeDevMenu.add(2, 100, 0, "Add dummy day")
            fakeDevMenu.add(2, 101, 0, "Add random cards")
            fakeDevMenu.add(2, 102, 0, "Fake GPS Signal found")
            fakeDevMenu.add(2, 103, 0, "Fake GPS Signal lost")
            fakeDevMenu.add(2, 104, 0, "Speak lorem ipsum (fast)")
            fakeDevMenu.add(2, 105, 0, "Speak lorem ipsum (normal)")
            fakeDevMenu.add(2, 106, 0, "Speak lorem ipsum (slow)")
            // Group 3 has one item per sound, with the id equal to its index in
            // Command.Sound.values, plus an extra item with id -1.
            val soundMenu = menu.addSubMenu("Sounds")
            Command.Sound
                .values
                .forEachIndexed { index, sound ->
                    soundMenu.add(3, index, 0, sound.name)
                }
            soundMenu.add(3, -1, 0, "UNRECOGNISED")
        }
        // Group 4 ids 0 to 2 select the simulated speed; group 5 opens the debug screen.
        if (prefs.simulatedSkiing) {
            val simulatedMenu = menu.addSubMenu("Simulation")
            simulatedMenu.add(4, 0, 0, "Infinite Speed")
            simulatedMenu.add(4, 1, 0, "1x")
            simulatedMenu.add(4, 2, 0, "10x")
        }
        if (prefs.debugMode) {
            menu.addSubMenu("Debug Menu").add(5, 0, 0, "View debug screen")
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item is matched by id. All other items are routed by group, since ids repeat
        // between groups (0 appears in several).
        when (item.itemId) {
            R.id.action_info -> {
                val currentMode = store.recordingState.currentMode
                // Shows the info for the mode the store currently holds.
                currentMode.showInfo(childFragmentManager)
            }
            else -> when (item.groupId) {
                1 -> {
                    // Relies on sealedSubclasses returning the same order as when the menu was
                    // built, and on each subclass being an object; a class without an object
                    // instance makes the non-null assertion throw.
                    Dispatcher.dispatch(
                        DebugCommands::class.sealedSubclasses[item.itemId].objectInstance!!
                    )
                }
                2 -> {
                    when (item.itemId) {
                        100 -> Dispatcher.dispatch(RecordingResults.TodayUpdated(DummyData.day(), null))
                        // Appends four random cards to the current ones and pushes them as a live
                        // data update, so two cards become six.
                        101 -> {
                            val sessionData = store.recordingState.sessionData
                            val currentCards = sessionData.cards
                            val newCards = currentCards + listOf(
                                DummyData.randomCard(),
                                DummyData.randomCard(),
                                DummyData.randomCard(),
                                DummyData.randomCard(),
                            )
                            val live = sessionData.copy(cards = newCards)
                            Dispatcher.dispatch(RecordingResults.LiveDataUpdate(live))
                        }
                        102 -> Dispatcher.dispatch(PhoneDataEvents.GpsEvents.GpsAvailability.GpsAvailable)
                        103 -> Dispatcher.dispatch(PhoneDataEvents.GpsEvents.GpsAvailability.GpsUnAvailable)
                        // The three speech items send the same 122-character text at rates 1.5,
                        // the default and 0.5.
                        104 -> Dispatcher.dispatch(
                            RecordingResults.Feedback.Message(Message(DummyData.loremIpsum.take(122), rate = 1.5))
                        )
                        105 -> Dispatcher.dispatch(
                            RecordingResults.Feedback.Message(Message(DummyData.loremIpsum.take(122)))
                        )
                        106 -> Dispatcher.dispatch(
                            RecordingResults.Feedback.Message(Message(DummyData.loremIpsum.take(122), rate = 0.5))
                        )
                    }
                }
                3 -> {
                    Dispatcher.dispatch(
                        RecordingResults.Feedback.Sound(
                            Command.Sound.values.getOrNull(item.itemId) ?:
                            Command.Sound.UNRECOGNIZED(-1)
                        )
                    )
                }
                4 -> {
                    when(item.itemId) {
                        // The speed is stored as text, and "0" is the item labelled infinite
                        // speed.
                        0 -> prefs.simulatedSkiingSpeed = "0"
                        1 -> prefs.simulatedSkiingSpeed = "1"
                        2 -> prefs.simulatedSkiingSpeed = "10"
                    }
                }
                5 -> {
                    when (item.itemId) {
                        0 -> Dispatcher.dispatch(RecordingEvents.ViewDebug)
                    }
                }
            }
        }

        // The base class result is returned for every item, including those handled here.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Asks the user to exempt the app from battery optimisation whenever it is not already exempt.
     */
    private fun showBatteryWhitelistWarning(pm: PowerManager) {
        val packageName = requireContext().packageName
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            MaterialDialog(requireContext()).apply {
                title(R.string.power_management_location_title)
                // Links in the HTML message open through an OpenUrl action rather than directly.
                message(text = getMessage()) {
                    html { url -> Dispatcher.dispatch(OpenUrl(url)) }
                }
                lifecycleOwner(requireActivity())
                positiveButton(R.string.fix) {
                    Timber.i("User pressed 'Fix' on battery whitelist warning")
                    val activity = activity
                    // Without an attached activity, the Fix button does nothing.
                    if (activity != null) {
                        Timber.d("Starting system battery whitelisting activity")
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            // The request intent targets this app through its package URI.
                            data = Uri.parse("package:$packageName")
                            activity.startActivity(this)
                        }
                    }
                }
                negativeButton(R.string.i_understand) {
                    Timber.w("User pressed 'I understand' on battery whitelist warning")
                }
            }.show()
        }
    }

    private fun showPowerSavingModeWarning(pm: PowerManager) {
        // locationPowerSaveMode exists only from API 28 (Android P), so older devices never see
        // this warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (pm.locationPowerSaveMode != PowerManager.LOCATION_MODE_NO_CHANGE) {
                MaterialDialog(requireContext()).apply {
                    title(R.string.power_management_location_title)
                    message(R.string.power_management_location_content)
                    lifecycleOwner(requireActivity())
                    positiveButton(R.string.fix) {
                        Timber.i("User pressed 'Fix' on power saving mode warning")
                        val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                        // Settings open only if some activity can handle the intent, so
                        // startActivity is never called without a target.
                        if (requireContext().packageManager.resolveActivity(settingsIntent, 0) != null) {
                            startActivity(settingsIntent)
                        }
                    }
                    negativeButton(R.string.i_understand) {
                        Timber.w("User pressed 'I understand' on power saving mode warning")
                    }
                }.show()
            }
        }
    }

    /**
     * Devices from problem manufacturers get a longer text formatted with a help article address;
     * all other devices get the plain text.
     */
    private fun getMessage(): String {
        return if (isProblemManufacturer) {
            resources.getString(
                R.string.power_management_battery_content_for_problematics,
                "https://help.skiapp.example/articles/android-device-issues"
            )
        } else {
            getString(R.string.power_management_battery_content)
        }
    }

    /**
     * Closed through the OK button, which does nothing else. It is tied to this fragment's
     * lifecycle, unlike the other dialogs, which use the activity.
     */
    private fun showSpeechError(): MaterialDialog = MaterialDialog(requireContext()).apply {
        title(R.string.text_to_speech_error)
        message(R.string.text_to_speech_error_detail)
        lifecycleOwner(this@RecordingFragment)
        cancelOnTouchOutside(true)
        cancelable(false)
        positiveButton(R.string.ok) {
        }
        show()
    }

    /**
     * Hours appear only when non-zero, and each part is padded to two digits. For example, 3725 s
     * gives 62 minutes and 1 hour, leaving 2 minutes and 5 seconds, so the result is "01:02:05";
     * 125 s gives "02:05".
     */
    fun timeConversion(seconds: Long): String {
        val totalMinutes = seconds / 60
        val totalHours = totalMinutes / 60
        val hours = totalHours.toString().padStart(2, '0')
        val minutes = (totalMinutes - 60 * totalHours).toString().padStart(2, '0')
        val sec = (seconds - totalMinutes * 60).toString().padStart(2, '0')
        if (totalHours > 0) {
            return "$hours:$minutes:$sec"
        }
        return "$minutes:$sec"
    }
}
