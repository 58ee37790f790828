/*
 * Scrolls a line chart to the x of its last entry, and does nothing for an empty list.
 */
package com.talmetro.carv.ui.components.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry

fun LineChart.moveToLast(entries: List<Entry>) =
    entries.lastOrNull()?.let { lastEntry ->
        moveViewToX(lastEntry.x)
    }
