/*
 * Per-unit setup: entry lists for both pickers, decimal point visibility and a unit label.
 */
package com.talmetro.carv.ui.dialog.picker

data class MeasurementPickerConfig(
    val entriesList: List<PickerEntries>,
    val showDecimalPoint: Boolean = true,
    val unitRight: String? = null
)
