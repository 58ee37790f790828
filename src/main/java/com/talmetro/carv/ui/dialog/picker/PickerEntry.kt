package com.talmetro.carv.ui.dialog.picker

/**
 * Because of the way that NumberPicker works, sometimes you want to show a string to the user (ie. lbs) but work with
 * numbers normally. This 'wrapper' class allows funcs to pick out the underlying values so you don't have to worry
 * about mapping this manually.
 */
data class PickerEntry(val value: Int, val display: String)
