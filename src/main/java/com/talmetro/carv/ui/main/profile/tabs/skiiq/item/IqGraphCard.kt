/*
 * Binds the overall Ski:IQ history as a line chart card whose chip shows the highest score rather
 * than an average, and which draws no average line. Its bind order matches GraphCard: clear the
 * left-axis limits, restyle, set data, fix the visible window, then move to the last entry. Unlike
 * GraphCard, the y range is left to the chart. The exception is when there are no entries, where
 * it is fixed to 0 to 150 so an empty chart still gets a set scale.
 */
package com.talmetro.carv.ui.main.profile.tabs.skiiq.item

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemGraphCardBinding
import com.talmetro.carv.ui.components.chart.moveToLast
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.main.activity.runview.list.makeSexy
import com.talmetro.carv.ui.main.activity.runview.list.removeAvgLine
import com.talmetro.carv.ui.main.activity.runview.list.sexyDataSetFrom
import com.talmetro.carv.ui.main.activity.runview.list.toIndexedEntries
import com.talmetro.carv.ui.util.disableZoom
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.math.roundToInt

class IqGraphCard(
    val context: Context,
    val title: String,
    val values: List<Double>,
) : Item() {

    companion object {
        private const val MIN_POINTS = 4F
        private const val MAX_POINTS = 4F
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // An empty list has no max and falls back to 0.0. Values such as 88.4 and 112.6 give
        // 112.6, which shows as 113 with no percent sign.
        val maxValue = values.maxOrNull() ?: 0.0
        val max = maxValue.let { max -> if (max.isNaN()) 0 else max.roundToInt() }
        with(ItemGraphCardBinding.bind(viewHolder.itemView)) {
            // Handle a chart
            lineChart.disableZoom()
            titleText.text = title

            chipLayout.apply {
                // The chip is hidden for a max of zero or below, which includes the empty case. A
                // NaN max also compares false here and hides it.
                visibility = if (maxValue > 0.0) View.VISIBLE else View.GONE
                style(InfoChip.Style.SKIIQ)
                setLabel(context.getString(R.string.chip_max_prefix))
                setValue("$max")
            }
            with(lineChart) {
                val yAxis = getAxis(YAxis.AxisDependency.LEFT)
                yAxis.resetAxisMinimum()
                yAxis.resetAxisMaximum()

                removeAvgLine()
                makeSexy(enableXAxis = false)

                val entries = values.toIndexedEntries(
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.line_chart_blue_icon, null)
                )

                val dataSet = sexyDataSetFrom(
                    entries = entries,
                    lineColor = R.color.grey_berp_score
                )

                data = LineData(dataSet)

                // This uses the same fixed four-unit window as GraphCard.
                setVisibleXRange(MIN_POINTS, MAX_POINTS)
                if (entries.isEmpty()) {
                    yAxis.axisMinimum = 0f
                    yAxis.axisMaximum = 150f
                }

                moveToLast(entries = entries)
            }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is IqGraphCard

    /**
     * isSameAs matches any IqGraphCard, so only a change in title or values makes the card count
     * as changed.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is IqGraphCard && other.title == title && other.values == values

    override fun getLayout(): Int = R.layout.item_graph_card
}
