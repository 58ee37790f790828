/*
 * Draws a list of dated values as a line chart inside a Groupie list row. The constructor holds
 * the entries and the styling. Each call to bind sets up the chart's axes, marker and data set
 * from scratch. Points are placed at their list index, not by date. One shared formatter turns an
 * X index back into that entry's date label and turns a Y value into metric text through the Rust
 * Formatter.
 */
package com.talmetro.carv.ui.main.activity.metric_detail.list

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.proto.data.FormattedMetric
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.chart.moveToLast
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import org.threeten.bp.LocalDate

class ProgressLineChartItem(
    val entries: List<ProgressGraphEntry>,
    val formatter: Formatter,
    val format: Metric.Quantity,
    val minY: Float = 0f,
    val maxY: Float = 1.01f,
    val yGranularity: Float = 0.2f,
    val icon: Int = R.drawable.line_chart_blue_dark_icon,
    val lineColor: Int = R.color.blue06,
    val axisLabelColor: Int = R.color.grey08,
    val gridLineColor: Int = R.color.grey05,
) : Item() {

    /**
     * Shared by the left axis, the X axis, the data set and the marker. The X value is truncated
     * to an index, so any position outside entries gives an empty label.
     */
    private val customValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = formatter.formatStr(value, format)
        override fun getAxisLabel(value: Float, axis: AxisBase): String = if (axis is XAxis) {
            // For example, 2.0 gives entries[2].displayDate. A value of -1, or 5.0 with five
            // entries, gives "".
            entries.getOrNull(value.toInt())?.displayDate.orEmpty()
        } else if (axis is YAxis) {
            formatter.format(Metric(value.toDouble(), format)).displayValue
        } else {
            "ERROR"
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val lineChart = viewHolder.itemView.findViewById<ProgressLineChart>(R.id.line_chart)

        lineChart.axisRight.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.setDrawGridBackground(false)
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(lineChart.color(gridLineColor))
        lineChart.setAutoScaleMinMaxEnabled(false)

        // Puts the marker 60% of the way up the Y range. With the defaults 0 and 1.01 that is
        // 0.606.
        val markerY = minY + 0.6f * (maxY - minY)

        val markerView = ProgressLineChart.SpeechMarkerView(
            lineChart.context,
            entries,
            markerY,
            customValueFormatter,
        )
        markerView.chartView = lineChart
        lineChart.marker = markerView

        // y axis - left
        lineChart.axisLeft.apply {
            // These bounds are fixed, and auto-scaling is off above, so the Y range does not
            // follow the data. With the defaults and a granularity of 0.2, labels step 0, 0.2, …
            // up to 1.0.
            axisMinimum = minY
            axisMaximum = maxY
            granularity = yGranularity
            spaceTop = 40f
            xOffset = 12f
            lineChart.context.getColor(axisLabelColor).let {
                textColor = it
            }
            typeface = ResourcesCompat.getFont(lineChart.context, R.font.gilroy_700_bold)
            textSize = 12f
            valueFormatter = customValueFormatter
            gridColor = lineChart.color(gridLineColor)
            setDrawAxisLine(false)
        }

        // x axis - bottom
        lineChart.xAxis.apply {
            // Adds one X unit of space before the first point and after the last one, so the end
            // points are not clipped at the border.
            spaceMax = 1f
            spaceMin = 1f
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            textColor = lineChart.context.getColor(axisLabelColor)
            textSize = 12f
            typeface = ResourcesCompat.getFont(lineChart.context, R.font.gilroy_700_bold)
            // A step of 1 keeps X labels on whole indices, so each label matches exactly one
            // entry.
            granularity = 1f
            valueFormatter = customValueFormatter
        }

        // Each point's X is its position in entries, so entries must already be in display order.
        // Every point carries the same icon drawable.
        val lineEntries = entries.mapIndexed { index, graphEntry ->
            Entry(
                index.toFloat(),
                graphEntry.value.toFloat(),
                ResourcesCompat.getDrawable(
                    lineChart.resources,
                    icon,
                    null,
                )
            )
        }

        val lineDataSet = LineDataSet(lineEntries, "all").apply {
            setDrawValues(false)
            setDrawFilled(true)
            isHighlightEnabled = true
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
            color = lineChart.context.getColor(lineColor)
            valueFormatter = customValueFormatter
            valueTextColor = Color.WHITE
            valueTextSize = 16f
            valueTypeface = ResourcesCompat.getFont(lineChart.context, R.font.gilroy_700_bold)
            lineWidth = 4f
            fillDrawable =
                ResourcesCompat.getDrawable(lineChart.resources, R.drawable.graph_fill_gradient, null)
        }

        // since data points are evenly spaces, will grow with each item + 1, rather than calculating distance between
        // entries in milliseconds
        lineChart.setData(LineData(lineDataSet))
        // Fixes the visible window at five X units, so longer series scroll horizontally instead
        // of being squeezed.
        lineChart.setVisibleXRange(5f, 5f)
        lineChart.setExtraOffsets(0f, Dimensions.dp8f, Dimensions.dp8f, Dimensions.dp8f)
        lineChart.setMinOffset(0f)

        // Called last, after the data, the visible range and the offsets are in place.
        lineChart.moveToLast(lineEntries)
    }

    override fun getLayout(): Int = R.layout.item_progress_line_chart

    /**
     * displayDate supplies the X-axis labels. value is narrowed to Float when plotted.
     */
    data class ProgressGraphEntry(val date: LocalDate, val displayDate: String, val value: Double, val displayValue: FormattedMetric)
}
