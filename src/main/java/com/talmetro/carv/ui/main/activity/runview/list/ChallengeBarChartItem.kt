/*
 * Binds a bar chart into a Groupie list row. It styles the axes and draws a dashed limit line at
 * the mean of values. The same entries feed two data sets: every bar in the base colour, plus a
 * one-entry set holding the largest bar in the accent colour with its value shown. The nested
 * renderer draws each bar with rounded top corners and draws value labels as speech bubbles
 * through drawSpeechBubbleLabel. Chart settings, renderer and data are all set again on every
 * bind, so a reused row view shows only this item's values.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.graphics.Canvas
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.talmetro.carv.R
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ChallengeBarChartItem(
    val values: List<Double>,
    val formatter: ValueFormatter,
    val minY: Float = 0f,
    val maxY: Float = 100f,
    val unit: String = "",
    @ColorRes val accentColor:Int = R.color.purple05,
    @ColorRes val avgLineColor:Int = R.color.purple04,
    @ColorRes val barColor: Int = R.color.grey_berp_score,
    @ColorRes val bg:Int = R.color.transparent
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            setBackgroundColor(ResourcesCompat.getColor(resources, bg, null))

            val chart: CustomBarChart = findViewById<CustomBarChart>(R.id.bar_chart)
            chart.axisRight.isEnabled = false
            chart.description.isEnabled = false
            chart.legend.isEnabled = false
            chart.xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                textColor = context.getColor(R.color.graphText)
                axisLineColor = context.getColor(R.color.grey04)
                axisLineWidth = 2f
                typeface = ResourcesCompat.getFont(
                    context, R.font.gilroy_700_bold
                )

                // A granularity of 1 keeps axis steps whole, matching the one-per-bar x positions.
                granularity =1f

            }

            chart.axisLeft.apply {

                // spaceTop is a percentage of the axis range, so this leaves headroom above the
                // tallest bar for its bubble label.
                spaceTop = 30f
                xOffset = 12f
                textColor = context.getColor(R.color.graphText)
                setDrawAxisLine(false)
                typeface = ResourcesCompat.getFont(
                    context, R.font.gilroy_700_bold
                )
                valueFormatter = formatter

                // Kotlin's average() returns NaN for an empty list, so the limit line then sits at
                // NaN.
                val avg = LimitLine(values.average().toFloat())
                avg.apply {
                    enableDashedLine(16f, 10f, 0f)
                    lineWidth = 2f
                    lineColor = context.getColor(avgLineColor)
                }

                // Clearing first matters because a recycled view keeps its old limit lines, which
                // would otherwise pile up on every bind.
                removeAllLimitLines()
                addLimitLine(avg)
                setDrawLimitLinesBehindData(true)
            }

            chart.extraTopOffset = 16.dp2px.toFloat()

            chart.setDrawGridBackground(false)
            chart.setDrawBorders(false)

            // Bars start at x = 1, one unit apart: values [3.0, 7.5, 5.0] give entries at x 1, 2,
            // 3, and maxEntry is (2, 7.5); on ties maxByOrNull keeps the first.
            val entries = values.mapIndexed { i, value -> BarEntry(i + 1f, value.toFloat()) }
            val all = entries;
            val maxEntry = entries.maxByOrNull { it.y };

            // An empty values list gives a null maxEntry and so an empty max set.
            val max = listOfNotNull(
                maxEntry
            )

            val maxSet = BarDataSet(max, "max").apply {
                color = context.getColor(accentColor);
                valueTextColor = Color.WHITE
                valueTextSize = 16f
                valueTypeface = ResourcesCompat.getFont(
                    context, R.font.gilroy_700_bold
                )
                valueFormatter = formatter
                isHighlightEnabled = false
            }

            val allBarSet = BarDataSet(all, "all").apply {
                setDrawValues(false)
                color = context.getColor(barColor);
                isHighlightEnabled = false
            }
            // Value bubbles use 8dp of padding and are filled with the average line's colour,
            // while the text keeps the max set's white.
            chart.renderer = CustomBarRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler,
                8.dp2px.toFloat(),
                context.getColor(avgLineColor)
            )

            // Data sets are drawn in this order, so the accent bar paints over the grey bar at the
            // same x.
            val data = BarData(allBarSet, maxSet).apply {
                barWidth = 0.4f
            }

            chart.data = data
            chart.setExtraOffsets(16f, 0f, 0f, 10f)
            chart.minOffset = 0f
            // Showing 5.5 x units at once makes the chart scroll sideways when there are more than
            // about five bars.
            chart.setVisibleXRange(5.5f, 5.5f)
        }

    }

    override fun getLayout() = R.layout.item_bar_chart

    /**
     * Replaces the stock bar and value drawing with rounded-top bars and speech-bubble labels. It
     * reuses the base class's buffers and paints.
     */
    class CustomBarRenderer(
        c: BarChart,
        a: ChartAnimator,
        vph: ViewPortHandler,
        val labelPadding: Float,
        val labelBackgroundColor: Int
    ) :
        BarChartRenderer(c, a, vph) {

        /**
         * mRenderPaint is shared with bar drawing; overwriting its colour here is harmless because
         * drawDataSet sets it again before drawing bars.
         */
        override fun drawValue(c: Canvas, valueText: String, x: Float, y: Float, color: Int) {
            mValuePaint.color = color
            mRenderPaint.color = labelBackgroundColor
            c.drawSpeechBubbleLabel(valueText, x, y, labelPadding, mValuePaint, mRenderPaint)
        }

        /**
         * Bars are filled with the data set's single colour.
         */
        override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
            var trans: Transformer = mChart.getTransformer(dataSet.axisDependency)
            val phaseX = mAnimator.phaseX
            val phaseY = mAnimator.phaseY
            // After feed and pointValuesToPixel, the buffer holds four pixel values per bar: left,
            // top, right, bottom.
            val buffer = mBarBuffers[index]
            // During an animation the phases scale the bar heights and how many bars are fed.
            buffer.setPhases(phaseX, phaseY)
            buffer.setDataSet(index)
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()))
            buffer.setBarWidth(mChart.barData.barWidth)
            buffer.feed(dataSet)
            trans.pointValuesToPixel(buffer.buffer)
            mRenderPaint.color = dataSet.color
            run {
                var j = 0
                while (j < buffer.size()) {
                    // A bar whose right edge lies left of the viewport is skipped. Because bars
                    // are in x order, the first bar starting past the right edge ends the loop.
                    if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                        j += 4
                        continue
                    }
                    if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
                    // rounded bar, with the lower half drawn square so only the top corners stay rounded
                    c.drawRoundRect(
                        buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3], 16f, 16f, mRenderPaint
                    )
                    // With top 100 and bottom 300 px, this fills 200 to 300, covering the rounded
                    // lower corners.
                    c.drawRect(
                        buffer.buffer[j],
                        buffer.buffer[j + 1]+(buffer.buffer[j + 3]-buffer.buffer[j + 1])/2,
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mRenderPaint
                    )
                    j += 4
                }
            }
        }
    }
}
