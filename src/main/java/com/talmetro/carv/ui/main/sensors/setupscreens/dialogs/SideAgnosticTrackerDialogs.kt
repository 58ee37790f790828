/*
 * Builds and shows alert dialogs that stop or redirect a recording attempt when trackers are
 * missing. Each button press becomes an action sent through the shared Dispatcher instead of being
 * handled here. notReadyToRecord picks one of two not-ready dialogs from noTrackersAllowed, while
 * purchaseTrackers stands apart. Every dialog is built on the fragment's context, so these methods
 * must run while the fragment is attached, because requireContext throws otherwise.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.talmetro.carv.R
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingMode
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.ui.OpenUrl
import com.zenreria.rxredux.core.Dispatcher

class SideAgnosticTrackerDialogs(
        fragment: Fragment
) : DialogHolder(fragment) {

    /**
     * Developer mode adds a third button that force-starts the mode the user attempted, bypassing
     * the purchase prompt.
     */
    fun purchaseTrackers(devMode: Boolean, attemptedMode: SkiingMode) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        with(builder) {
            setTitle(R.string.purchase_trackers_dialog_title)
            setMessage(R.string.purchase_trackers_dialog_text)
            setPositiveButton(R.string.purchase_trackers_dialog_cta) { _, _ ->
                Dispatcher.dispatch(OpenUrl("https://tracker-shop.example"))
            }
            if (devMode) {
                setNeutralButton(R.string.do_it_anyway) { dialogInterface, _ ->
                    Dispatcher.dispatch(RecordingEvents.ForceStartMode(attemptedMode))
                }
            }
            // A null listener means Cancel only dismisses the dialog, which AlertDialog does after
            // any button press.
            setNegativeButton(R.string.cancel, null)
        }

        builder.create().show()
    }

    fun notReadyToRecord(noTrackersAllowed: Boolean, devMode: Boolean, attemptedMode: SkiingMode) {
        // Example: noTrackersAllowed true offers recording without hardware; false blocks
        // recording unless devMode offers the forced start.
        when(noTrackersAllowed) {
            true -> notReadyToRecord_trackersNotRequired(attemptedMode)
            false -> notReadyToRecord_trackersRequired(devMode, attemptedMode)
        }
    }

    fun notReadyToRecord_trackersRequired(devMode: Boolean, attemptedMode: SkiingMode) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        with(builder) {
            setTitle(R.string.error_no_sensors_title)
            setMessage(R.string.can_not_start_without_sensors)
            setPositiveButton(R.string.check_sensors) { _, _ ->
                Dispatcher.dispatch(TrainingEvents.GoToHardwareSetup)
            }

            // Here the force-start takes the negative slot, because Cancel fills the neutral slot
            // below.
            if (devMode) {
                setNegativeButton(R.string.do_it_anyway) { dialogInterface, _ ->
                    Dispatcher.dispatch(RecordingEvents.ForceStartMode(attemptedMode))
                }
            }

            setNeutralButton(R.string.cancel, null)
        }

        builder.create().show()
    }

    fun notReadyToRecord_trackersNotRequired(mode: SkiingMode) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        with(builder) {
            setTitle(R.string.error_no_sensors_title)
            setMessage(R.string.confirm_recording_without_sensors)
            setPositiveButton(R.string.check_sensors) { _, _ ->
                Dispatcher.dispatch(TrainingEvents.GoToHardwareSetup)
            }
            // Starts the recording directly with WITHOUT_HARDWARE, not through ForceStartMode as
            // the developer-mode paths do.
            setNegativeButton(R.string.record_without_sensors) { dialog, _ ->
                Dispatcher.dispatch(RecordingResults.StartRecording(mode, RecordingMode.WITHOUT_HARDWARE))
            }
            setNeutralButton(R.string.cancel, null)
        }

        builder.create().show()
    }
}
