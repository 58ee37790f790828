/*
 * Binds one metric's history as a line chart card with a title, an optional icon and a chip
 * showing the rounded average as a percentage. bind() clears the left axis limits, restyles the
 * chart, draws an average line and builds indexed entries. It then pins the y range to graphRange
 * and moves to the last point. Clearing the limits first stops limits from a recycled view's
 * previous bind from carrying over. Diffing treats every GraphCard as the same item and uses title
 * and values to decide whether content changed.
 */
package com.talmetro.carv.ui.main.profile.tabs.skiiq.item

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemGraphCardBinding
import com.talmetro.carv.ui.components.chart.moveToLast
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.main.activity.runview.list.addAvgLine
import com.talmetro.carv.ui.main.activity.runview.list.makeSexy
import com.talmetro.carv.ui.main.activity.runview.list.removeAvgLine
import com.talmetro.carv.ui.main.activity.runview.list.sexyDataSetFrom
import com.talmetro.carv.ui.main.activity.runview.list.toIndexedEntries
import com.talmetro.carv.ui.util.disableZoom
import com.talmetro.carv.ui.util.show
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.math.roundToInt

class GraphCard(
    val context: Context,
    val title: String,
    val values: List<Double>,
    private val graphRange: Pair<Float, Float> = Pair(0f, 100f),
    @DrawableRes val iconRes: Int? = null,
) : Item() {

    companion object {
        /**
         * Minimum and maximum visible x range are equal, so the visible window is fixed at four x
         * units wide.
         */
        private const val MIN_POINTS = 4F
        private const val MAX_POINTS = 4F
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val average = values.average()
        // An empty list averages to NaN, which is shown as 0. Otherwise the value rounds half up:
        // for example, 70 and 81 average 75.5 and show as 76%.
        val avg = average.let { avg -> if (avg.isNaN()) 0 else avg.roundToInt() }
        with(ItemGraphCardBinding.bind(viewHolder.itemView)) {
            // Handle a chart
            lineChart.disableZoom()
            titleText.text = title
            // The icon is made visible only when a resource is given.
            iconRes?.let {
                icon.show()
                icon.setImageResource(it)
            }
            chipLayout.apply {
                style(InfoChip.Style.BERP)
                setLabel(context.getString(R.string.chip_average_prefix))
                setValue("$avg%")
            }
            with(lineChart) {
                val yAxis = getAxis(YAxis.AxisDependency.LEFT)
                yAxis.resetAxisMinimum()
                yAxis.resetAxisMaximum()

                removeAvgLine()
                makeSexy(enableXAxis = false)

                // The line uses the unrounded average, so it can sit slightly off the whole number
                // shown on the chip.
                addAvgLine(
                    avg = average.toFloat(),
                    color = R.color.blue06
                )

                val entries = values.toIndexedEntries(
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.line_chart_blue_icon, null)
                )

                val dataSet = sexyDataSetFrom(
                    entries = entries,
                    lineColor = R.color.grey_berp_score
                )

                data = LineData(dataSet)

                setVisibleXRange(MIN_POINTS, MAX_POINTS)
                // The y range is set after the data and the visible range, replacing the limits
                // cleared at the start of this block.
                yAxis.axisMaximum = graphRange.second
                yAxis.axisMinimum = graphRange.first

                moveToLast(entries = entries)
            }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is GraphCard

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is GraphCard && other.title == title && other.values == values

    override fun getLayout(): Int = R.layout.item_graph_card
}
