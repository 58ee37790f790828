/*
 * Draws a vertical bar chart as a custom View. Each x-axis entry becomes a bar scaled against
 * yAxis.maxYValue, and each y-axis label becomes a dashed horizontal guide with its text in a
 * right-hand column. A centred message shows when there are no entries. setData stores both axes
 * and calls remeasure. remeasure splits the view into chart, y-label and x-label rectangles, and
 * onLayout repeats it when the size changes; onDraw only reads those rectangles.
 */
package com.talmetro.carv.ui.main.activity.metric_detail.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.utils.dp2px
import com.talmetro.carv.utils.sp2px

import java.util.Locale

class TargetBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    data class XAxis(
        val values: List<XAxisEntry> = emptyList(),
    )

    /**
     * label is drawn just above the bar and axisLabel in the bottom strip; color is a color
     * resource id, which onDraw resolves through color().
     */
    data class XAxisEntry(val label: String, val value: Float, val axisLabel: String, val color: Int)

    /**
     * maxYValue maps to the full chart height; every bar and guide line is placed in proportion to
     * it.
     */
    data class YAxis(val maxYValue: Float = 0f, val labels: List<YAxisLabel> = emptyList())

    data class YAxisLabel(val label: String, val value: Float)


    /**
     * remeasure runs before invalidate so the next draw uses a y-label column sized for the new
     * labels.
     */
    fun setData(xaxis: XAxis, yaxis: YAxis) {
        this.xAxis = xaxis
        this.yAxis = yaxis
        remeasure()
        invalidate()
    }

    private var xAxis: XAxis
    private var yAxis: YAxis

    private val debugPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red04)
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)
        }
        textAlign = Paint.Align.LEFT
        textSize = 12f.sp2px
        letterSpacing = 0.18f
    }

    /**
     * Copies the text settings of textPaint; onDraw overwrites its color for each bar.
     */
    private val barPaint = Paint(textPaint)

    private val axisLabelPaint = Paint(textPaint).apply {
        color = ContextCompat.getColor(context, R.color.grey08)
    }

    private val xAxisLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grey06)
    }
    /**
     * Dashed 4dp on, 4dp off, with a 1dp stroke, for the horizontal guide lines.
     */
    private val yAxisLinePaint = Paint(xAxisLinePaint).apply {
        strokeWidth = Dimensions.dp1f
        pathEffect = DashPathEffect(floatArrayOf(Dimensions.dp4f, Dimensions.dp4f), 0f)
    }

    /**
     * StaticLayout needs a TextPaint, so the shared text settings are copied into one.
     */
    private val emptyStateTextPaint = TextPaint(textPaint).apply {
        color = ContextCompat.getColor(context, R.color.silver)
        textSize = 11f.sp2px
    }

    /**
     * In the layout editor, sample axes fill the preview; at runtime both axes start empty until
     * setData.
     */
    init {
        if (isInEditMode) {
            xAxis = XAxis(
                listOf(
                    XAxisEntry("56º", 56f, "YOU", R.color.grey09),
                    XAxisEntry("70º", 70f, "TARGET", R.color.green05)
                )
            )
            yAxis = YAxis(
                75f, listOf(
                    YAxisLabel("75° PRO", 75f),
                    YAxisLabel("60° ADVANCED", 60f),
                    YAxisLabel("42° INTERMEDIATE", 42f),
                    YAxisLabel("14° BEGINNER", 14f)
                )
            )
        } else {
            xAxis = XAxis()
            yAxis = YAxis()
        }
    }

    /**
     * Scratch bounds shared by every text measurement; each caller reads it right after its own
     * getTextBounds.
     */
    val measureTextRect = Rect()

    /**
     * Space kept above the chart so the value label over a full-height bar still fits.
     */
    private val barLabelHeight = 24.dp2px.toFloat()
    private val xAxisHeight = 24.dp2px.toFloat()
    private val yAxisLabelHorizontalPadding = Dimensions.dp8f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        remeasure()
    }

    private fun remeasure() {
        // The longest label is chosen by character count, not pixel width. With no labels, the
        // measured string is empty and the column is just twice the 8dp padding.
        val maxYLength = yAxis.labels.map { it.label.length }.maxOrNull() ?: 0
        val maxYLabel = yAxis.labels.map { it.label }.firstOrNull { it.length == maxYLength } ?: ""
        axisLabelPaint.getTextBounds(maxYLabel, 0, maxYLabel.length, measureTextRect)
        val yAxisLabelWidth = yAxisLabelHorizontalPadding * 2 + measureTextRect.width()
        chartArea.set(
            0f,
            barLabelHeight,
            width - yAxisLabelWidth,
            height - xAxisHeight
        )
        yAxisArea.set(
            chartArea.right + yAxisLabelHorizontalPadding,
            chartArea.top,
            width.toFloat(),
            chartArea.bottom
        )

        xAxisArea.set(
            0f,
            chartArea.bottom,
            chartArea.right,
            height.toFloat()
        )
    }

    private val chartArea = RectF()
    private val yAxisArea = RectF()
    private val xAxisArea = RectF()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(
            chartArea.left,
            chartArea.bottom - Dimensions.dp1,
            chartArea.right,
            chartArea.bottom,
            xAxisLinePaint
        )

        for (yLabel in yAxis.labels) {
            val height = chartArea.height() * (yLabel.value / yAxis.maxYValue)
            canvas.drawLine(
                chartArea.left,
                chartArea.bottom - height,
                chartArea.right,
                chartArea.bottom - height,
                yAxisLinePaint
            )

            axisLabelPaint.getTextBounds(yLabel.label, 0, yLabel.label.length, measureTextRect)
            // Bounds sit above the baseline, so centerY is negative; subtracting it moves the
            // baseline down and centres the text on the guide line.
            canvas.drawText(
                yLabel.label.uppercase(Locale.getDefault()),
                yAxisArea.left,
                yAxisArea.bottom - height - measureTextRect.centerY(),
                axisLabelPaint
            )
        }

        // Bars and gaps alternate across the chart, with a gap on each side
        val barSlotWidth = chartArea.width() / (xAxis.values.size * 2 + 1)

        // Example: two entries split a 250px chart into five 50px slots. Bars fill slots 1 and 3,
        // at 50–100px and 150–200px.
        for ((index, entry) in xAxis.values.withIndex()) {
            barPaint.color = this.color(entry.color)
            val left = chartArea.left + (index * 2 + 1) * barSlotWidth
            val top = chartArea.bottom - (entry.value / yAxis.maxYValue) * chartArea.height()
            val right = chartArea.left + (index * 2 + 2) * barSlotWidth
            val bottom = chartArea.bottom

            canvas.drawRect(left, top, right, bottom, barPaint)
            // The value label is centred half the reserved label height above the bar top.
            val labelY = top - barLabelHeight / 2
            drawTextWithCenter(canvas, entry.label, left + (right-left)/2, labelY, barPaint)
            drawTextWithCenter(canvas, entry.axisLabel, left + (right-left)/2, xAxisArea.centerY(), axisLabelPaint)
        }

        // The message is also drawn in edit mode, on top of the sample data.
        if (xAxis.values.isEmpty() || isInEditMode) {
            val emptyStateText = "Complete 5 runs to show your score".uppercase(Locale.getDefault())
            canvas.save()
            // Shifts the layout's top edge down by half the chart height; the text wraps to the
            // chart width.
            canvas.translate(0f, chartArea.height() / 2)
            StaticLayout.Builder.obtain(
                emptyStateText, 0,
                emptyStateText.length,
                emptyStateTextPaint,
                chartArea.width().toInt()
            )
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(10f.sp2px, 1f)
                .build()
                .draw(canvas)
            canvas.restore()
        }

    }

    /**
     * Measures with axisLabelPaint even when drawing with barPaint; both copy textPaint's size and
     * typeface. The y offset puts the middle of the text bounds at y: the baseline is y minus the
     * bounds' vertical centre.
     */
    private fun drawTextWithCenter(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        axisLabelPaint.getTextBounds(text, 0, text.length, measureTextRect)
        val xx = x - measureTextRect.width() / 2f - measureTextRect.left
        val yy = y + measureTextRect.height() / 2f - measureTextRect.bottom
        canvas.drawText(text, xx, yy, paint)
    }
}
