/*
 * Shows one day's ski IQ values as a list row: a chip holding the highest value, formatted by the
 * injected Formatter, and a smoothed line chart of the non-zero values. Each bind resets the chart
 * styling, builds entries from skiIqs, gives the lowest and highest points their own icons, and
 * then sets new chart data.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.R
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_day_skiiq.view.*
import kotlinx.android.synthetic.main.ski_iq_highest_chip.view.info_chip_value

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Because this is a data class, equality compares the skiIqs list, and isSameAs relies on that.
 */
data class DaySkiIqGraphItem(val skiIqs: List<Double> = emptyList()) : ClickableItem(),
    KoinComponent {

    private val formatter: Formatter by inject()


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val view = viewHolder.itemView

        // The chip shows "0" when the list is empty or the maximum is NaN; Kotlin's maxOrNull on
        // doubles returns NaN if any element is NaN.
        view.info_chip_value.text =
            skiIqs.maxOrNull()?.let {
                if (!it.isNaN()) formatter.format(
                        Metric(value = it, quantity = Metric.Quantity.DIMLESS_WHOLE)
                    ).displayStr
                else "0"
            } ?: "0"

        val lineChart = view.lineChart
        lineChart.axisRight.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.xAxis.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }
        lineChart.axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            xOffset = 12f
            textColor = lineChart.context.getColor(R.color.graphText)
            typeface = ResourcesCompat.getFont(lineChart.context, R.font.gilroy_500_medium)
            // A granularity of 1 keeps the left axis labels at least one whole unit apart.
            granularity = 1.0f
        }
        lineChart.setTouchEnabled(false)

        val iconDrawable = ResourcesCompat.getDrawable(lineChart.resources, R.drawable.line_chart_blue_icon, null)
        // Zeros are dropped before indexing, so x runs from 1 over the remaining values: [0, 80,
        // 0, 90] becomes points (1, 80) and (2, 90); NaN values are not filtered.
        val mapped = skiIqs.filterNot { it == 0.0 }.mapIndexed { index, s -> Entry(index + 1f, s.toFloat(), iconDrawable) }
        mapped.minByOrNull { it.y }?.icon = ResourcesCompat.getDrawable(lineChart.resources, R.drawable.graph_low_ski_iq_icon, null)
        // This runs after the minimum is set, so with a single entry, or with all values equal,
        // that entry ends up with the high icon.
        mapped.maxByOrNull { it.y }?.icon = ResourcesCompat.getDrawable(lineChart.resources, R.drawable.graph_high_ski_iq_icon, null)
        // The "NA" label is never visible because the legend is disabled above.
        val lines = LineDataSet(mapped, "NA").apply {
            setDrawValues(false)
            lineWidth = 2.5f
            color = lineChart.context.getColor(R.color.graphLines)
            cubicIntensity = 0.2f
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawFilled(true)
            fillDrawable = ResourcesCompat.getDrawable(lineChart.resources, R.drawable.graph_fill_gradient, null)
        }
        lineChart.data = LineData(lines)
    }

    override fun getLayout(): Int = R.layout.item_day_skiiq

    override fun hasSameContentAs(other: Item<*>) = other is DaySkiIqGraphItem

    override fun isSameAs(other: Item<*>) = (other as? DaySkiIqGraphItem) == this
}
