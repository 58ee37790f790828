package com.talmetro.carv.ui.dialog.picker

/**
 * Interface that could probably be generic and resused by lots of different types of measurements.
 * The generic type U is the "Unit" class, which implements PickerUnit, for which you should
 * write your own and provide the display text for pickers.
 */
interface PickerMeasurement<U: PickerUnit> {

    /**
     * If you store all measurements as one base type, it makes for easy conversions
     */
    fun convertTo(newUnit: U): PickerMeasurement<U>

    /**
     * Returns a string for the UI that describes the value.
     */
    fun displayString(): String

    /**
     * The unit this value is expressed in. The picker's label comes from its displayText.
     */
    val unit: U
}
