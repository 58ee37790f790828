/*
 * Shared MPAndroidChart helpers for line charts: converting doubles into 1-based entries, building
 * the styled main dataset, adding or removing a dashed average limit line on the left axis, and
 * applying common axis styling. LineChartItem.bind calls makeSexy first, then the average-line and
 * dataset helpers. addAvgLine adds a line without removing any, so callers clear the limit lines
 * first to avoid stacking them.
 */
@file:JvmName("LineChartItemKt")

package com.talmetro.carv.ui.main.activity.runview.list

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talmetro.carv.R

/**
 * x starts at 1, so [12.0, 15.5] becomes (1, 12.0) and (2, 15.5), and every entry stores the same
 * drawable as its icon.
 */
fun List<Double>.toIndexedEntries(icon: Drawable?) = this.mapIndexed { index, fl ->
    Entry(index.plus(1f), fl.toFloat(), icon)
}

fun LineChart.sexyDataSetFrom(entries: List<Entry>, lineColor: Int) =
    LineDataSet(entries, "all").apply {

        // The main line shows no values, so any labels come from other datasets.
        setDrawValues(false)

        color = context.getColor(lineColor)
        isHighlightEnabled = false

        lineWidth = 5f

        // Curves the line between points as a cubic Bézier with intensity 0.2.
        cubicIntensity = 0.2f
        mode = LineDataSet.Mode.CUBIC_BEZIER
    }

/**
 * color is a resource id, and the dash pattern is 16 on, 10 off with no phase.
 */
fun LineChart.addAvgLine(avg: Float, color: Int) {
    axisLeft.apply {
        addLimitLine(LimitLine(avg).apply {
            enableDashedLine(16f, 10f, 0f)
            lineWidth = 2f
            lineColor = context.getColor(color)
        })
    }
}

/**
 * Removes every limit line on the left axis, not only the ones from addAvgLine.
 */
fun LineChart.removeAvgLine() {
    axisLeft.removeAllLimitLines()
}

fun LineChart.makeSexy(enableXAxis: Boolean, formatter: ValueFormatter? = null, axisLabelColor: Int = R.color.graphText) {
    axisRight.isEnabled = false

    description.isEnabled = false
    legend.isEnabled = false

    xAxis.apply {
        isEnabled = enableXAxis
        setDrawGridLines(false)
        setDrawAxisLine(enableXAxis)
        position = XAxis.XAxisPosition.BOTTOM
        textColor = context.getColor(axisLabelColor)

        axisLineColor = context.getColor(R.color.grey04)
        axisLineWidth = 2f
        typeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)

        // Granularity 1 keeps x labels on whole positions, matching the 1-based entry x values.
        granularity = 1f
    }
    axisLeft.apply {
        // horizontal offset of the labels
        xOffset = 12f
        textColor = context.getColor(axisLabelColor)
        setDrawAxisLine(false)
        typeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)
        valueFormatter = formatter
        // Limit lines, including the average line, are drawn beneath the data line.
        setDrawLimitLinesBehindData(true)
    }
    setDrawGridBackground(false)
    setDrawBorders(false)

    // With auto-scaling off, the y axis is not re-fitted to the visible x range.
    setAutoScaleMinMaxEnabled(false)
}
