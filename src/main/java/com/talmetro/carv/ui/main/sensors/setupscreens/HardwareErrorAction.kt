/*
 * A click handler that ignores the clicked view and calls showHardwareError on the fragment's
 * sideSpecificTrackerDialogs.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.view.View

internal class HardwareErrorAction(private val fragment: CalibrationFragment) : ((View) -> Unit) {
    override fun invoke(it: View) {
        fragment.sideSpecificTrackerDialogs.showHardwareError()
    }

}
