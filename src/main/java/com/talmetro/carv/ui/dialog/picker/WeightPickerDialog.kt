/*
 * Adapts the generic measurement picker dialog to weight. It builds a weight measurement from the
 * chosen unit and the two picker entries. It also splits an existing weight measurement back into
 * a pair of integers for prefilling the two pickers.
 */
package com.talmetro.carv.ui.dialog.picker

class WeightPickerDialog(
    prefill: WeightMeasurement,
    values: Map<WeightUnit, MeasurementPickerConfig>,
    callback: (PickerMeasurement<WeightUnit>) -> Unit = {}
) : MeasurementPickerDialog<WeightUnit>(
    "Weight",
    prefill,
    values,
    callback
) {
    // Each branch passes p1 then p2 to its unit's constructor, so the first entry is the whole or
    // stone part. The when covers all three units, so adding a WeightUnit needs a new branch here.
    override fun measurementFromUnit(unit: WeightUnit, p1: PickerEntry, p2: PickerEntry): WeightMeasurement =
        when (unit) {
            WeightUnit.kg -> WeightMeasurement.WeightKg(p1.value, p2.value)
            WeightUnit.lbs -> WeightMeasurement.WeightLbs(p1.value, p2.value)
            WeightUnit.stone -> WeightMeasurement.WeightStone(p1.value, p2.value)
        }

    // Stone gives stone and remaining pounds, and the others give whole and decimal parts. Any
    // measurement outside the three weight cases throws IllegalStateException.
    override fun measurementToPrefill(measurement: PickerMeasurement<WeightUnit>): Pair<Int, Int> =
        when (measurement) {
            is WeightMeasurement.WeightKg -> measurement.whole to measurement.decimal
            is WeightMeasurement.WeightLbs -> measurement.whole to measurement.decimal
            is WeightMeasurement.WeightStone -> measurement.stone to measurement.lbsRemainder
            else -> throw IllegalStateException("Not allowed")
        }
}
