/*
 * Specializes the generic measurement picker for height by mapping between the two picker entries
 * and a height measurement for each unit. The base dialog calls measurementFromUnit to read the
 * pickers and measurementToPrefill to fill them, both at start and after a unit change.
 */
package com.talmetro.carv.ui.dialog.picker

import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightCm
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightFtAndInches
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightIn

class HeightPickerDialog(
    prefill: HeightMeasurement,
    values: Map<HeightUnit, MeasurementPickerConfig>,
    callback: (PickerMeasurement<HeightUnit>) -> Unit = {}
) : MeasurementPickerDialog<HeightUnit>("Height", prefill, values, callback) {

    override fun measurementFromUnit(
        unit: HeightUnit,
        p1: PickerEntry,
        p2: PickerEntry
    ): HeightMeasurement = when (unit) {
        // The values of the first and second entries become the measurement's first and second
        // parts.
        HeightUnit.cm -> HeightCm(p1.value, p2.value)
        HeightUnit.`in` -> HeightIn(p1.value, p2.value)
        HeightUnit.ftAndIn -> HeightFtAndInches(p1.value, p2.value)
    }

    override fun measurementToPrefill(measurement: PickerMeasurement<HeightUnit>) = when (measurement) {
        is HeightCm -> measurement.whole to measurement.decimal
        is HeightIn -> measurement.whole to measurement.decimal
        is HeightFtAndInches -> measurement.ft to measurement.inchesRemainder
        else -> error("Not allowed")
    }

}
