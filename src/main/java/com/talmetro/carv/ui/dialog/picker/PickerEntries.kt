/*
 * Holds picker entries; the secondary constructors make one entry per integer.
 */
package com.talmetro.carv.ui.dialog.picker

import kotlin.ranges.IntRange

data class PickerEntries(
    val entries: List<PickerEntry>
) {
    constructor(intRange: IntRange): this(intRange.map { PickerEntry(it, it.toString()) })
    /**
     * For example, 1..2 with "cm" gives the labels "1 cm" and "2 cm".
     */
    constructor(intRange: IntRange, suffix: String): this(intRange.map { PickerEntry(it, "$it $suffix") })
}
