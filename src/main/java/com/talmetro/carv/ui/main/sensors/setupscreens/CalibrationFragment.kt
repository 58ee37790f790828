/*
 * Runs one side's sensor setup screen from the store. onViewCreated fills the fixed content and
 * wires the buttons, and onStart subscribes to store updates and actions to redraw the screen and
 * react to this side's events. render derives every view's visibility, enablement and main button
 * label from the side's CarvDeviceState. onMainButton picks the event to dispatch using the same
 * checks in the same order, so the two must be changed together. The options menu is built once,
 * and its items are shown or hidden from the current state each time it is prepared.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentCalibrationBinding
import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.android_lifecycle.LifecycleResults
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.device.types.CalibrationStep
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.redux.device.types.ConnectionState
import com.talmetro.carv.redux.device.types.FirmwareStatus
import com.talmetro.carv.redux.device.types.InsertState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.App
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.ForceDialogs
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.MotionDialogs
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.SideSpecificTrackerDialogs
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.utils.whenSide
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.ofType
import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDateTime

/**
 * Sets up one side's sensors in three steps: pair the tracker (and update its firmware), calibrate
 * motion, then calibrate force. Every button dispatches a CarvDeviceEvent for this side; the screen
 * only draws that side's CarvDeviceState.
 */
class CalibrationFragment : BaseFragment(Analytics.screenName(Screen.SETUP_SENSOR)) {

    /**
     * Resolved on first use, and side is derived from it, so both must only be read once the
     * fragment has its arguments.
     */
    private val args: CalibrationFragmentArgs by NavArgsLazy(CalibrationFragmentArgs::class, NavArgsBundle(this))

    /**
     * SelectFragment passes the side as its toString form, "left" or "right".
     */
    private val side: Side by lazy { Side.valueOf(args.side) }

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws outside that span, so each
     * use must fall between the two, as the onStart subscriptions do by ending at stop.
     */
    private var _binding: FragmentCalibrationBinding? = null
    private val binding get() = _binding!!

    private val intercom: IntercomDelegate by inject()

    /**
     * Built on first use for this side. It is used by the storing-trackers click, the DFU error
     * subscription and the options menu.
     */
    val sideSpecificTrackerDialogs by lazy { SideSpecificTrackerDialogs(this, side) }
    private val motionDialogs by lazy { MotionDialogs(this, side) }
    private val forceDialogs by lazy { ForceDialogs(this) }

    /**
     * Read from the store on every access and never cached, so two reads can see different states.
     */
    private val deviceState: CarvDeviceState
        get() = store.carvDevicesState.getSide(side)

    /**
     * The step is read when analytics asks, so it reports whatever step the side is in at that
     * moment.
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "side" to AnalyticsEvents.textProperty(side.toString()),
        "step" to AnalyticsEvents.textProperty(deviceState.calibrationStep.name())
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalibrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)

        binding.title.text = side.asString(requireContext())
        binding.storingTrackers.setText(R.string.storing_trackers)
        binding.errorBanner.setText(R.string.hardware_error_generic)
        // whenSide picks the left or right insert outline for this side. The same image is used
        // for the live pad and the empty-insert placeholder.
        binding.sensorPadForceView.setInsertImage(whenSide(side, R.drawable.insert_outline_left, R.drawable.insert_outline_right)!!)
        binding.emptyForceInsert.setImageResource(whenSide(side, R.drawable.insert_outline_left, R.drawable.insert_outline_right)!!)
        binding.motionView.setImageResource(R.drawable.ic_bootwire)

        // The step buttons only ask for a step change. The store decides the step, and the screen
        // follows it through render.
        binding.trackerButton.setOnSingleClickListener { store.dispatch(CarvDeviceEvents.StepChange.ClickedTracker(side)) }
        binding.motionButton.setOnSingleClickListener { store.dispatch(CarvDeviceEvents.StepChange.ClickedMotion(side)) }
        binding.forceButton.setOnSingleClickListener { store.dispatch(CarvDeviceEvents.StepChange.ClickedForce(side)) }
        // The click goes through the store and comes back to the ClickedInfo subscription in
        // onStart, which opens the dialog. While the screen is stopped no dialog opens.
        binding.infoButton.setOnSingleClickListener {
            store.dispatch(CarvDeviceEvents.ClickedInfo(side, deviceState.calibrationStep))
        }
        binding.watchVideoButton.setOnSingleClickListener {
            store.dispatch(CarvDeviceEvents.ClickedWatchVideo(side, deviceState.calibrationStep))
        }
        // deviceState is read at click time, not taken from the last render.
        binding.mainButton.setOnSingleClickListener { onMainButton(deviceState) }
        binding.errorBanner.setOnSingleClickListener(HardwareErrorAction(this))
        binding.storingTrackers.setOnSingleClickListener { sideSpecificTrackerDialogs.showHibernateDialogInstructions() }
    }

    /**
     * Subscriptions are made on every start and end at the matching stop.
     */
    override fun onStart() {
        super.onStart()

        // Redraws on every change of the devices state, passing whether Bluetooth is ready and
        // whether a DFU is running, since both gate the main button.
        store.updates.map { it.carvDevicesState }.connect(this) { devicesState ->
            render(
                devicesState.getSide(side),
                devicesState.bluetoothStatus == BluetoothStatus.READY,
                devicesState.isDfuInProgress()
            )
        }
        store.updates.mapNullable { it.carvDevicesState.getSide(side).displayMapping }.connect(this) { mapping ->
            binding.sensorPadForceView.setMapping(mapping, prefs.devMode)
        }
        // Live force samples of this side only.
        store.actions.ofType<CarvDeviceResults.Characteristics.Data.DATA>()
            .filter { it.side == side }
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                // Live samples update the force pad directly on each DATA action, apart from
                // render.
                binding.sensorPadForceView.update(it.carv.displayForce)
            }
        store.actions.ofType<CarvDeviceEvents.ClickedInfo>()
            .filter { it.side == side }
            .connect(AndroidLifecycleScopeProvider.from(this)) { showInfo(it.calibrationStep) }
        store.actions.ofType<CarvDeviceEvents.ClickedWatchVideo>()
            .filter { it.side == side }
            .connect(AndroidLifecycleScopeProvider.from(this)) { navToVideo() }
        // The authenticator's statuses change what the tracker menu offers.
        store.actions.filter(IsRefreshMenu)
            .connect(AndroidLifecycleScopeProvider.from(this)) { requireActivity().invalidateOptionsMenu() }
        // Only DFU errors for this side open the firmware error dialog.
        store.actions.filter(IsDfuUpdates)
            .ofType<CarvDeviceResults.DfuUpdates.OnDfuError>()
            .filter { it.side == side }
            .connect(AndroidLifecycleScopeProvider.from(this)) { sideSpecificTrackerDialogs.errorUpdatingFirmware(it) }
    }

    /**
     * Only reads the state and sets views; it dispatches nothing.
     */
    private fun render(state: CarvDeviceState, bluetoothReady: Boolean, dfuInProgress: Boolean) {
        val step = state.calibrationStep
        // A string resource from subtitleText wins. The state's own message is used only when
        // there is none.
        binding.subtitleView.text = state.subtitleText()?.let { getString(it) } ?: state.getStateMessage()
        binding.errorBanner.isVisible = state.insertState == InsertState.Bad
        binding.storingTrackers.isVisible = state.isTrackerReady
        // Gives null instead of the stored level while the tracker is not connected.
        binding.batteryView.chargeLevel = if (state.isTrackerConnected) state.batteryLevel else null

        binding.motionButton.isEnabled = state.enabledMotionButton
        binding.forceButton.isEnabled = state.enabledForceButton
        binding.trackerButton.setStepIcon(state.trackerStepComplete)
        binding.motionButton.setStepIcon(state.motionStepComplete)
        binding.forceButton.setStepIcon(state.forceStepComplete)

        binding.trackerImageView.setImageResource(if (state.isTrackerReady) R.drawable.ic_tracker else R.drawable.ic_emptytracker)
        binding.trackerGroupView.isVisible = step == CalibrationStep.Tracker
        binding.motionGroupView.isVisible = step == CalibrationStep.Motion
        // In the force step exactly one of the live pad and the empty insert image is shown,
        // chosen by correctInsertConnected. In the other steps neither is shown.
        binding.sensorPadForceView.isVisible = step == CalibrationStep.Force && state.correctInsertConnected
        binding.emptyForceInsert.isVisible = step == CalibrationStep.Force && !state.correctInsertConnected

        binding.mainButton.isEnabled = state.mainButtonEnabled(bluetoothReady, dfuInProgress)
        // The first matching case wins. For example, a tracker step that is complete shows Next
        // even while scanning. This order matches the one in onMainButton.
        binding.mainButton.text = when (step) {
            CalibrationStep.Tracker -> when {
                state.trackerStepComplete -> getString(R.string.next)
                state.connectionState is ConnectionState.Scanning -> getString(R.string.cancel)
                state.isTrackerReady && state.firmwareStatus is FirmwareStatus.NeedsUpdate -> "Update tracker"
                state.isTrackerSavedInDB -> "Connect tracker"
                else -> "Pair tracker"
            }
            CalibrationStep.Motion ->
                if (state.motionStepComplete) getString(R.string.next) else getString(R.string.motion_calibration)
            CalibrationStep.Force ->
                if (state.forceStepComplete) getString(R.string.done) else getString(R.string.force_calibration)
        }
    }

    private fun com.google.android.material.button.MaterialButton.setStepIcon(complete: Boolean) {
        // Resource id 0 clears the icon from steps that are not complete.
        setIconResource(if (complete) R.drawable.ic_check else 0)
    }

    /**
     * Takes the state the button was drawn from: each step moves on once complete, else acts on it.
     */
    private fun onMainButton(state: CarvDeviceState) {
        // The order of the checks decides the event. For example, a ready tracker that needs a
        // firmware update and is also saved in the DB gets UpdateFirmware, not ConnectToSaved.
        when (state.calibrationStep) {
            CalibrationStep.Tracker -> store.dispatch(
                when {
                    state.trackerStepComplete -> CarvDeviceEvents.StepChange.ClickedMotion(side)
                    state.connectionState is ConnectionState.Scanning ->
                        CarvDeviceEvents.CancelScan(side, ScanType.New, "User cancelled")
                    state.isTrackerReady && state.firmwareStatus is FirmwareStatus.NeedsUpdate ->
                        CarvDeviceEvents.UpdateFirmware(side)
                    state.isTrackerSavedInDB -> CarvDeviceEvents.ConnectToSaved(side)
                    else -> CarvDeviceEvents.ScanAndConnect(side)
                }
            )
            CalibrationStep.Motion -> store.dispatch(
                if (state.motionStepComplete) CarvDeviceEvents.StepChange.ClickedForce(side)
                else CarvDeviceEvents.Calibrate.CalibrateMotion(side)
            )
            // A completed force step leaves the screen by popping the back stack instead of
            // dispatching an event.
            CalibrationStep.Force ->
                if (state.forceStepComplete) findNavController().popBackStack()
                else store.dispatch(CarvDeviceEvents.Calibrate.CalibrateForce(side))
        }
    }

    private fun showInfo(step: CalibrationStep) {
        when (step) {
            CalibrationStep.Tracker -> sideSpecificTrackerDialogs.trackerInfoDialog()
            CalibrationStep.Motion -> motionDialogs.infoDialog()
            CalibrationStep.Force -> forceDialogs.infoDialog()
        }
    }

    private fun navToVideo() {
        findNavController().navigateSafely(
            R.id.calibrationFragment,
            CalibrationFragmentDirections.actionCalibrationFragmentToFullScreenVideoFragment(
                App.hardwareSetupVideo().toProtoParcel(), "Hardware setup"
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the pause result; the store turns packet forwarding on for the motion and
        // force steps while this screen is in front.
        store.dispatch(LifecycleResults.CalibrationFragment.CalibrationFragmentResume(side, LocalDateTime.now()))
    }

    override fun onPause() {
        super.onPause()
        // Sends this side and the current time, just as the resume result does.
        store.dispatch(LifecycleResults.CalibrationFragment.CalibrationFragmentPause(side, LocalDateTime.now()))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu resource supplies actionMessage. The other items are added in code with the ids
        // from the companion object.
        inflater.inflate(R.menu.menu_intercom, menu)
        menu.add(Menu.NONE, MENU_TRACKER_INFO, Menu.NONE, R.string.tracker_info)
        menu.add(Menu.NONE, MENU_ZERO_MOTION, Menu.NONE, R.string.zero_motion)
        menu.add(Menu.NONE, MENU_HIBERNATE, Menu.NONE, R.string.tracker_hibernation)
        menu.add(Menu.NONE, MENU_RESET, Menu.NONE, R.string.reset_tracker)
        menu.add(Menu.NONE, MENU_UNPAIR, Menu.NONE, R.string.unpair_tracker)
    }

    /**
     * Runs again after every RefreshMenu, so the items follow the tracker's current state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val state = deviceState
        // Zeroing motion needs both a ready tracker and the correct insert. Unpairing needs only a
        // tracker saved in the DB.
        menu.findItem(MENU_ZERO_MOTION)?.isVisible = state.isTrackerReady && state.correctInsertConnected
        menu.findItem(MENU_HIBERNATE)?.isVisible = state.isTrackerReady
        menu.findItem(MENU_RESET)?.isVisible = state.isTrackerReady
        menu.findItem(MENU_UNPAIR)?.isVisible = state.isTrackerSavedInDB
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionMessage -> intercom.displayMessenger()
            MENU_TRACKER_INFO -> sideSpecificTrackerDialogs.trackerInfoDialog()
            MENU_ZERO_MOTION -> motionDialogs.zero()
            // Passes a lambda rather than a snapshot, so the dialog reads deviceState whenever it
            // calls it.
            MENU_HIBERNATE -> sideSpecificTrackerDialogs.hibernateDialog { deviceState }
            MENU_RESET -> sideSpecificTrackerDialogs.resetTracker()
            MENU_UNPAIR -> sideSpecificTrackerDialogs.unpairDialog()
        }
        // Handled items still return whatever the superclass returns.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it is not kept after the view is gone. Any later access through
        // binding throws.
        _binding = null
    }

    companion object {
        // Ids of the menu items added in code; Menu.FIRST keeps them clear of 0.
        private const val MENU_TRACKER_INFO = Menu.FIRST
        private const val MENU_ZERO_MOTION = Menu.FIRST + 1
        private const val MENU_HIBERNATE = Menu.FIRST + 2
        private const val MENU_RESET = Menu.FIRST + 3
        private const val MENU_UNPAIR = Menu.FIRST + 4
    }
}
