/*
 * The three stages of one sensor's calibration: it needs calibration, is calibrating, or is
 * calibrated.
 */
package com.talmetro.carv.redux.device.types

sealed class CalibrationState {
    object RequiresCalibration : CalibrationState()
    object Calibrating : CalibrationState()
    object Calibrated : CalibrationState()
}
