/*
 * Height units offered in the unit spinner, each with its label.
 */
package com.talmetro.carv.ui.dialog.picker

enum class HeightUnit(override val displayText: String) : PickerUnit {
    cm("Centimeter"),
    `in`("Inches"),
    ftAndIn("Feet & inches")
}
