/*
 * A dialog fragment for choosing a measurement with a unit spinner and two number pickers; OK
 * passes the result to callback. Subclasses convert between picker entries and measurements. At
 * creation the pickers are filled from prefill. A unit change reads the entries under the old
 * selectedUnit, converts them to the new unit and refills the pickers before updating
 * selectedUnit.
 */
package com.talmetro.carv.ui.dialog.picker

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment

import com.talmetro.carv.R

import kotlinx.android.synthetic.main.dialog_measurement_picker.view.*

import timber.log.Timber

abstract class MeasurementPickerDialog<U: PickerUnit>(
    val title: String,
    val prefill: PickerMeasurement<U>,
    val values: Map<U, MeasurementPickerConfig>,
    val callback: (PickerMeasurement<U>) -> Unit
) : DialogFragment() {

    /**
     * The unit whose entries the pickers currently hold. It starts at the prefill unit and changes
     * only after the pickers are refilled for a new unit.
     */
    var selectedUnit: U = prefill.unit

    abstract fun measurementFromUnit(
        unit: U,
        p1: PickerEntry,
        p2: PickerEntry
    ): PickerMeasurement<U>

    abstract fun measurementToPrefill(
        measurement: PickerMeasurement<U>
    ): Pair<Int, Int>


    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Throws IllegalStateException when the fragment has no activity.
        return activity?.let {
            val dialogView = layoutInflater.inflate(R.layout.dialog_measurement_picker, null).also { dialogView ->
                dialogView.measurementUnitPicker.apply {
                    adapter = ArrayAdapter(
                        dialogView.context,
                        android.R.layout.simple_spinner_item,
                        values.keys.map { it.displayText }
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }

                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                            val unit = values.keys.elementAt(position)

                            // Convert current measurement to next
                            getSelectedPickerEntries(dialogView, values)?.let {
                                // selectedUnit still names the previous unit here, which is needed
                                // to read the current entries correctly. If the listener fires for
                                // the unit already selected, the measurement is converted to its
                                // own unit and the pickers are refilled.
                                val currentMeasurement = measurementFromUnit(selectedUnit, it.first, it.second)
                                val nextMeasurement = currentMeasurement.convertTo(unit)
                                Timber.v("Converted $currentMeasurement to $nextMeasurement")
                                val prefill = measurementToPrefill(nextMeasurement)
                                setupSpinners(dialogView, values, nextMeasurement, prefill)
                            }

                            Timber.v("Unit selected $unit")
                            // This is assigned only after the refill; assigning it earlier would
                            // make the read above interpret the entries under the new unit.
                            selectedUnit = unit
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {}
                    }
                }

                // The initial fill uses the prefill measurement and its prefill pair from the
                // subclass.
                setupSpinners(dialogView, values, prefill, measurementToPrefill(prefill))

                // Start with prefill unit selection
                dialogView.measurementUnitPicker.setSelection(values.keys.indexOf(prefill.unit))
            }

            val builder = AlertDialog.Builder(it).apply {
                setTitle(title)
                setView(dialogView)
                // Builds the measurement from the current entries under selectedUnit. If no config
                // exists for that unit, a warning is logged and callback is not called.
                setPositiveButton(R.string.ok) { _, _ ->
                    getSelectedPickerEntries(dialogView, values)?.let {
                        measurementFromUnit(selectedUnit, it.first, it.second)
                    }?.let(callback)
                        ?: Timber.w("Could not extract measurement value from picker")
                }
            }
            builder.create()
        } ?: error("Activity cannot be null")
    }

    fun setupSpinners(
        view: View,
        values: Map<out U, MeasurementPickerConfig>,
        measurement: PickerMeasurement<U>,
        prefills: Pair<Int, Int>
    ) {
        // Returns without changing anything when the measurement's unit has no config.
        val unit = values[measurement.unit] ?: return

        // entriesList must hold at least two lists, one for each picker; with fewer, indexing
        // throws.
        val pickerEntries1 = unit.entriesList[0].entries
        val pickerEntries2 = unit.entriesList[1].entries
        // The decimal point is hidden when showDecimalPoint is false, and a null unitRight clears
        // the label.
        view.measurementPicker2_decimalPoint.apply { visibility = if (!unit.showDecimalPoint) View.GONE else View.VISIBLE }
        view.measurementPicker2_unitRight.text = unit.unitRight ?: ""

        view.measurementPicker2_1.setupPickerEntries(pickerEntries1, prefills.first)
        view.measurementPicker2_2.setupPickerEntries(pickerEntries2, prefills.second)
    }

    /**
     * Returns null when selectedUnit has no config.
     */
    fun getSelectedPickerEntries(
        view: View,
        values: Map<U, MeasurementPickerConfig>
    ): Pair<PickerEntry, PickerEntry>? {
        val unit = values[selectedUnit] ?: return null

        val pickerEntries1 = unit.entriesList[0].entries
        val pickerEntries2 = unit.entriesList[1].entries
        // Each picker's value is used as an index into its entry list, so it must lie within that
        // list's range.
        val p1 = pickerEntries1[view.measurementPicker2_1.value]
        val p2 = pickerEntries2[view.measurementPicker2_2.value]
        Timber.v("Got currently selected $selectedUnit picker entries. p1: $p1, p2: $p2")
        return p1 to p2
    }
}
