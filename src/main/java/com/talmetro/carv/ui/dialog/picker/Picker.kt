/*
 * Extension functions that load an Android NumberPicker from strings, PickerEntry pairs or an Int
 * range and preselect an item; for the list setups the picker's value is a list index.
 */
package com.talmetro.carv.ui.dialog.picker

import android.widget.NumberPicker

import timber.log.Timber

fun NumberPicker.setupStrings(values: List<String>, prefillIndex: Int) {
    this.maxValue = values.size - 1
    this.displayedValues = values.toTypedArray()
    this.value = prefillIndex

}

fun NumberPicker.setupPickerEntries(entries: List<PickerEntry>, prefillValue: Int) {
    // clear the old displayed values before the max value changes
    this.displayedValues = null
    val values = entries.map { it.value}
    this.maxValue = entries.size - 1
    val displayedValues = entries.map { it.display}
    this.displayedValues = displayedValues.toTypedArray()
    val index=values.indexOf(prefillValue)

    // A prefill outside the list is clamped to the first or last value; e.g. values 50, 55, 60
    // with prefill 72 become 60, which selects index 2.
    this.value = if(index==-1) values.indexOf(prefillValue.coerceIn(values.first(),values.last())) else index

    Timber.v("Set up picker entries. prefilledValue(value): $prefillValue, value(index): $value, value(value): ${values[value]}, value(display): ${displayedValues[value]}, maxValue: $maxValue")

}

/**
 * Here the picker's value is the number itself, not an index.
 */
fun NumberPicker.setupIntRange(values: IntRange, prefillIndex: Int) {
    this.minValue = values.first
    this.maxValue = values.last
    this.value = prefillIndex
}
