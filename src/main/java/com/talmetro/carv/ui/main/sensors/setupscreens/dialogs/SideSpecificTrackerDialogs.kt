/*
 * Builds and shows confirmation and information dialogs for one tracker, and turns the user's
 * choices into device events sent through the global Dispatcher or into navigation. Every dialog
 * is tied to the hosting fragment's lifecycle and shown at once, and only unpairDialog and
 * trackerInfoDialog return it to the caller. Hibernation takes two steps: hibernateDialog confirms
 * the request, then unplugInsertDialog re-reads the device state and keeps prompting while an
 * insert is connected. Events always target the side given at construction, except the "both"
 * unpair choice, which covers left and right.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.ui.main.sensors.setupscreens.CalibrationFragmentDirections
import com.zenreria.rxredux.core.Dispatcher
import org.koin.android.ext.android.getDefaultScope

class SideSpecificTrackerDialogs(fragment: Fragment, val side: Side) : DialogHolder(fragment) {

    /**
     * Lets the user unpair either this side's tracker or both trackers
     */
    fun unpairDialog(): MaterialDialog {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.unpair_tracker)
            message(R.string.unpair_tracker_dialog_content)
            lifecycleOwner(fragment)
            // The label at index 0 names only this side. For example, with side Right, item 0
            // dispatches Unpair(Right), while item 1 dispatches Unpair(Left) and then
            // Unpair(Right).
            val sideOnly = when (side) {
                Side.Left -> activity.getString(R.string.left_only)
                Side.Right -> activity.getString(R.string.right_only)
            }
            listItems(items = listOf(sideOnly, activity.getString(R.string.both))) { _, itemIndex, _ ->
                when(itemIndex) {
                    0 -> Dispatcher.dispatch(CarvDeviceEvents.Unpair(side, "User requested"))
                    1 -> {
                        Dispatcher.dispatch(CarvDeviceEvents.Unpair(Side.Left, "User requested"))
                        Dispatcher.dispatch(CarvDeviceEvents.Unpair(Side.Right, "User requested"))
                    }
                }
                // The list is dismissed after either choice. Any other index dispatches nothing.
                dismiss()
            }
            negativeButton(R.string.cancel)
        }
        dialog.show()
        return dialog
    }

    /**
     * Gives the user information about the trackers, with a shortcut to the tracker light screen
     */
    fun trackerInfoDialog(): MaterialDialog {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.tracker_info)
            message(R.string.tracker_info_dialog_content)
            lifecycleOwner(fragment)
            positiveButton(R.string.ok)
            // The negative button is used as a shortcut rather than a cancel. The action is the
            // calibration screen's, so the fragment's nav controller must be on a destination that
            // defines it.
            negativeButton(R.string.tracker_flashes) {
                fragment.findNavController().navigate(CalibrationFragmentDirections.actionCalibrationFragmentToTrackerLightFragment())
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * State is passed as a function rather than a value, so each insert check reads the state
     * current at tap time, not at the time the dialog was created.
     */
    fun hibernateDialog(getViewState: () -> CarvDeviceState) {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.tracker_hibernation)
            message(R.string.tracker_hibernation_dialog_content)
            lifecycleOwner(fragment)
            positiveButton {
                //Check if inserts are attached
                unplugInsertDialog(getViewState)
            }
            negativeButton { }
        }
        dialog.show()
    }

    /**
     * Keeps asking the user to unplug the insert until it is disconnected, then hibernates the tracker
     */
    private fun unplugInsertDialog(getViewState: () -> CarvDeviceState) {
        // Each retry re-evaluates this check. The loop ends only when the insert reads as
        // disconnected, which leads to hibernation, or when the user cancels, in which case
        // nothing is dispatched.
        if(getViewState().insertConnected) {
            val dialog = MaterialDialog(activity).apply {
                title(R.string.unplug_carv_insert)
                message(R.string.unplug_carv_insert_dialog)
                lifecycleOwner(fragment)
                positiveButton {
                    // Each tap opens a fresh prompt, or hibernates if the insert has been
                    // unplugged meanwhile.
                    unplugInsertDialog(getViewState)
                }
                negativeButton { }
            }
            dialog.show()
        } else {
            Dispatcher.dispatch(CarvDeviceEvents.HibernateTracker(side))
        }
    }

    fun resetTracker() {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.reset_tracker)
            message(R.string.reset_tracker_dialog_content)
            lifecycleOwner(fragment)
            // The reset is sent only for this dialog's side.
            positiveButton { Dispatcher.dispatch(CarvDeviceEvents.Reset(side)) }
            negativeButton { }
        }
        dialog.show()
    }

    fun errorUpdatingFirmware(it: CarvDeviceResults.DfuUpdates.OnDfuError) {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.error_updating_firmware)
            // A null message is formatted as an empty string, so the template always receives
            // three arguments.
            message(text = activity.getString(R.string.error_updating_firmware_dialog_content, it.error, it.errorType, it.message ?: ""))
            lifecycleOwner(fragment)
            positiveButton { Dispatcher.dispatch(CarvDeviceEvents.Reset(side)) }
            negativeButton { }
        }
        dialog.show()
    }

    fun showHardwareError() {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.hardware_error)
            message(R.string.hardware_error_dialog_content)
            lifecycleOwner(fragment)
            // The messenger delegate is looked up from the Koin default scope when the button is
            // tapped.
            positiveButton(R.string.contact_support) { activity.getDefaultScope().get<IntercomDelegate>().displayMessenger() }
            negativeButton { }
        }
        dialog.show()
    }

    fun showHibernateDialogInstructions() {
        val dialog = MaterialDialog(activity).apply {
            title(R.string.storing_trackers)
            message(R.string.storing_trackers_dialog_content)
            lifecycleOwner(fragment)
            positiveButton(R.string.contact_support) { activity.getDefaultScope().get<IntercomDelegate>().displayMessenger() }
            negativeButton { }
        }
        dialog.show()
    }
}
