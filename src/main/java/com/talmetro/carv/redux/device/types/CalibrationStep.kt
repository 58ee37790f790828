/*
 * The three setup stages that decide which branch the device state's button and subtitle logic
 * take.
 */
package com.talmetro.carv.redux.device.types

sealed class CalibrationStep {
    object Tracker : CalibrationStep()
    object Motion : CalibrationStep()
    object Force : CalibrationStep()
}
