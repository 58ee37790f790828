/*
 * Renders one stat as a list row. bind fills in the title and the formatted metric value, then
 * draws the stat's graph values as a bare, non-interactive filled curve. The formatter comes from
 * Koin injection. Rows are matched by type alone, and their content is compared through the stat.
 */
package com.talmetro.carv.ui.main.profile.tabs.skistats.item

import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemSkiStatsBinding
import com.talmetro.carv.proto.ui.Stat
import com.talmetro.carv.rust.Formatter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SkiStatsItem(
    val stat: Stat
) : Item(), KoinComponent {
    // -- Instance Properties
    private val formatter: Formatter by inject()

    // -- Item Implementation
    override fun getLayout() = R.layout.item_ski_stats

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemSkiStatsBinding.bind(viewHolder.itemView)

        // Title and value text
        stat.summary?.metric?.let { metric ->
            val metricValue = formatter.format(metric)
            // Only reached when both summary and its metric are non-null, so the text views are
            // left untouched otherwise.
            binding.titleText.text = stat.summary.name
            binding.metricValueText.text = metricValue.displayStr
        }

        // Setup Chart
        with(binding.chart) {
            description.isEnabled = false
            legend.isEnabled = false
            xAxis.isEnabled = false
            axisLeft.run {
                isEnabled = false
                // Adds 30 percent headroom below and above the data range so the curve sits away
                // from the row's edges.
                spaceBottom = 30f
                spaceTop = 30f
            }
            axisRight.isEnabled = false
            setDrawMarkers(false)
            setDrawGridBackground(false)
            setTouchEnabled(false)

            // X values start at 1, so a graph of [5, 8, 3] yields points (1,5), (2,8) and (3,3).
            val entries =
                stat.graph.mapIndexed { i, d -> Entry(i.toFloat() + 1, d.toFloat()) }
            val dataSet = LineDataSet(entries, "stats").apply {
                setDrawValues(false)
                setDrawCircles(false)
                lineWidth = 2f
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.2f
                color = context.getColor(R.color.graphLines)
                setDrawFilled(true)

                // The area under the curve is filled with a gradient drawable instead of a flat
                // color.
                fillDrawable =
                    ResourcesCompat.getDrawable(resources, R.drawable.graph_fill_gradient, null)
            }

            data = LineData(dataSet)
        }
    }

    /**
     * Any two SkiStatsItems count as the same row, so list diffing pairs rows by type and relies
     * on hasSameContentAs to detect a changed stat.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>) = other is SkiStatsItem

    /**
     * Uses stat equality, and a mismatch makes the row rebind with the new stat.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>) =
        other is SkiStatsItem && other.stat == stat
}
