package com.talmetro.carv.ui.dialog.picker

/**
 * Unit of a picker measurement, with the text shown for it in pickers.
 */
interface PickerUnit {
    /**
     * Label shown for this unit in pickers, supplied by each implementation.
     */
    val displayText: String
}
