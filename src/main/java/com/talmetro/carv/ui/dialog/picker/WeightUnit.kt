/*
 * Lists the three weight units, each with text for the picker.
 */
package com.talmetro.carv.ui.dialog.picker

enum class WeightUnit(override val displayText: String) : PickerUnit {
    kg("Kilograms"),
    lbs("Pounds"),
    stone("Stone"),
}
