package com.talmetro.carv.ui.main.profile.tabs.myinfo

import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import timber.log.Timber

/**
 * Kilograms use SI; pounds and stone both use the imperial formatter. The lookup time is logged at
 * verbose level, e.g. a 2_500_000 ns gap is logged as 2.5 ms.
 */
private fun formatter(unit: WeightUnit): Formatter {
    val start = System.nanoTime()
    val formatter = when (unit) {
        WeightUnit.kg -> Formatter.si()
        WeightUnit.lbs -> Formatter.imperial()
        WeightUnit.stone -> Formatter.imperial()
    }

    val after = System.nanoTime()
    val diff = (after - start) / 1_000_000.0

    Timber.v("Took $diff ms to get weight Formatter on thread ${Thread.currentThread().name}")
    return formatter
}

/**
 * Centimetres use SI; inches and feet-and-inches both use the imperial formatter. Timing is logged
 * the same way as for weight.
 */
private fun formatter(unit: HeightUnit): Formatter {
    val start = System.nanoTime()
    val formatter = when (unit) {
        HeightUnit.cm -> Formatter.si()
        HeightUnit.`in` -> Formatter.imperial()
        HeightUnit.ftAndIn -> Formatter.imperial()
    }

    val after = System.nanoTime()
    val diff = (after - start) / 1_000_000.0

    Timber.v("Took $diff ms to get height Formatter on thread ${Thread.currentThread().name}")
    return formatter
}
