/*
 * Shows one informational dialog about force calibration with a single OK button.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.R

class ForceDialogs(
    fragment: Fragment
) : DialogHolder(fragment) {

    /**
     * The dialog is shown before it is returned. It is tied to the fragment's lifecycle, so it
     * closes when that lifecycle ends.
     */
    fun infoDialog(): MaterialDialog {
        return MaterialDialog(activity).apply {
            title(R.string.force_calibration)
            message(R.string.force_calibration_dialog_content)
            lifecycleOwner(fragment)
            positiveButton(R.string.ok)
            show()
        }
    }
}
