/*
 * Maps each calibration step to a fixed lowercase label, and the when covers every step.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import com.talmetro.carv.redux.device.types.CalibrationStep

internal fun CalibrationStep.name(): String = when (this) {
    CalibrationStep.Tracker -> "tracker"
    CalibrationStep.Motion -> "motion"
    CalibrationStep.Force -> "force"
}
