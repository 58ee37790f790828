/*
 * Holds one CalibrationState per sensor, each starting at RequiresCalibration, and reduces force
 * and magnetometer to overall calibrated and calibrating flags.
 */
package com.talmetro.carv.redux.device.types

data class CalibrationStates(
    val force: CalibrationState = CalibrationState.RequiresCalibration,
    val gyro: CalibrationState = CalibrationState.RequiresCalibration,
    val magnetometer: CalibrationState = CalibrationState.RequiresCalibration
) {

    // The gyro state is not taken into account here.
    fun isCalibrated() =
        force == CalibrationState.Calibrated && magnetometer == CalibrationState.Calibrated

    /**
     * Either sensor calibrating is enough to return true, and the gyro is left out here as well.
     */
    fun isCalibrating() =
        force == CalibrationState.Calibrating || magnetometer == CalibrationState.Calibrating
}
