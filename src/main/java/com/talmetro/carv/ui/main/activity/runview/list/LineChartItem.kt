/*
 * Binds a Groupie row to a line chart of a list of numbers plotted at x = 1, 2, 3 and so on, with
 * an icon on each point, an optional dashed average line and a bubble label on the highest point.
 * bind first styles the chart through makeSexy and clears old limit lines before possibly adding
 * the average. It then builds two datasets: the full line, which draws no values, and a one-entry
 * set holding the maximum. Finally it fixes the visible range and installs CustomLineRenderer, so
 * the only drawn value appears in a speech bubble filled with the average-line colour.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.talmetro.carv.R
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class LineChartItem(
    val values: List<Double>,
    val formatter: ValueFormatter? = null,
    val minY: Float = 0f,
    val maxY: Float = 100f,
    val icon: Int = R.drawable.line_chart_green_icon,
    val avgLineColor: Int = R.color.green06,
    val lineColor: Int = R.color.grey_berp_score,
    val axisLabelColor: Int = R.color.graphText,
    val enableXAxis: Boolean = true,
    val enableAverageLine: Boolean = true,
    val bg: Int = R.color.transparent,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // bg is a colour resource id, resolved against the view's resources.
            this.setBackgroundColor(ResourcesCompat.getColor(resources, bg, null))
            findViewById<CustomLineChart>(R.id.line_chart).apply {

                makeSexy(enableXAxis, formatter, axisLabelColor)
                // Clears the previous bind's average line, or a recycled chart would gain another
                // dashed line on every bind. For an empty values list, average() is NaN.
                axisLeft.removeAllLimitLines()
                if (enableAverageLine) addAvgLine(values.average().toFloat(), avgLineColor)

                axisLeft.apply {
                    // extra space above and below the data
                    spaceTop = 40f
                    spaceBottom = 10f
                }

                xAxis.apply {
                    // Leaves 0.9 x units of space before the first entry and after the last.
                    spaceMax = 0.9f
                    spaceMin = 0.9f
                }

                // every entry carries the icon drawable
                val entries = values.toIndexedEntries(
                    ResourcesCompat.getDrawable(resources, icon, null)
                )
                val lineDataSet = sexyDataSetFrom(entries, lineColor)

                // dataset labelling the highest value
                val avg by lazy {
                    // maxByOrNull picks the first entry with the highest y, and listOfNotNull
                    // leaves this set empty when there are no values. Its values are drawn in
                    // white with the given formatter, and they are the only values drawn in the
                    // chart.
                    LineDataSet(listOfNotNull(entries.maxByOrNull { it.y }), "max").apply {
                        valueTextColor = Color.WHITE
                        valueTextSize = 16f
                        valueTypeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)
                        valueFormatter = formatter
                        isHighlightEnabled = false
                        circleRadius = 8f
                        setDrawCircles(false)
                    }
                }

                // assign data to the chart
                data = LineData(lineDataSet, avg)

                // show between 6.5 and 25 entries at once
                val count = entries.count().toFloat()
                // Equal minimum and maximum pin the visible width. With 3 entries it is 6.5 x
                // units, and with 40 entries it is 25, so at most 25 x units show at once.
                setVisibleXRange(
                    count.coerceIn(6.5f, 25f),
                    count.coerceIn(6.5f, 25f),
                )
                // Extra offsets are given as left, top, right and bottom, here 16 on the left and
                // 10 at the bottom.
                setExtraOffsets(16f, 0f, 0f, 10f)
                setMinOffset(0f)

                // set the renderer for the speech bubble labels
                renderer = CustomLineRenderer(
                    this,
                    this.animator,
                    this.viewPortHandler,
                    8.dp2px.toFloat(), this.context.getColor(avgLineColor)
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_line_chart

    /**
     * Lines are drawn exactly as by LineChartRenderer, and only value labels change. bind builds a
     * new instance on each call with this chart's animator and viewport handler.
     */
    class CustomLineRenderer(
        c: LineChart,
        a: ChartAnimator,
        vph: ViewPortHandler,
        val labelPadding: Float,
        val labelBackgroundColor: Int,
    ) : LineChartRenderer(c, a, vph) {

        /**
         * Called for each value label, which here means only the max entry. The text paint takes
         * the dataset's value colour, and the render paint is recoloured to the bubble fill before
         * both go to drawSpeechBubbleLabel with labelPadding, which bind sets to 8 dp in pixels.
         */
        override fun drawValue(
            c: Canvas,
            valueText: String,
            x: Float,
            y: Float,
            color: Int
        ) {
            mValuePaint.color = color
            mRenderPaint.color = labelBackgroundColor
            c.drawSpeechBubbleLabel(
                valueText,
                x,
                y,
                labelPadding,
                mValuePaint,
                mRenderPaint
            )
        }
    }
}
