/*
 * Groups the motion calibration dialogs for one side: an info dialog and a two-step confirmation.
 * The confirmation ends by dispatching a zero-motion calibration event for that side. Every dialog
 * follows the fragment's lifecycle.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.zenreria.rxredux.core.Dispatcher

class MotionDialogs(
    fragment: Fragment,
    val side: Side
) : DialogHolder(fragment) {

    fun infoDialog(): MaterialDialog {
        return MaterialDialog(activity).apply {
            title(R.string.motion_calibration)
            message(R.string.motion_calibration_content_dialog)
            lifecycleOwner(fragment)
            positiveButton(R.string.ok)
            show()
        }
    }

    /**
     * First step of zeroing. Positive opens the stillness question; negative only closes the
     * dialog.
     */
    fun zero() {
        MaterialDialog(activity).apply {
            title(R.string.zero_motion)
            message(R.string.zero_motion_dialog_content)
            lifecycleOwner(fragment)
            positiveButton {
                isYourBootStill()
            }
            negativeButton { }
        }.show()
    }

    /**
     * Second step. Only a positive answer dispatches calibration for the stored side, so starting
     * from zero needs two confirmations.
     */
    fun isYourBootStill() {
        MaterialDialog(activity).apply {
            message(R.string.is_boot_still)
            lifecycleOwner(fragment)
            positiveButton {
                Dispatcher.dispatch(CarvDeviceEvents.Calibrate.ZeroMotion(side))
            }
            negativeButton { }
        }.show()
    }
}
