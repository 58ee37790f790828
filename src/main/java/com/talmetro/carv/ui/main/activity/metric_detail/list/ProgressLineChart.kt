/*
 * Extends an MPAndroidChart line chart with rounded-border drawing, custom axis renderers and a
 * speech-bubble marker whose taps are reported. init installs a value-selected listener and a
 * touch listener that send events through Dispatcher, and swaps in the X and Y axis renderers.
 * When SpeechMarkerView draws, it records its top-left corner in position. The touch listener
 * reads that corner to hit-test a tap against the marker. refreshContent must run before
 * getOffset, because it sets the above-cutoff flag that getOffset reads, and borderRadius is
 * shared by the border and the Y grid clip.
 */
package com.talmetro.carv.ui.main.activity.metric_detail.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.talmetro.carv.R
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.ui.util.Dimensions
import com.zenreria.rxredux.core.Dispatcher

class ProgressLineChart : LineChart {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Reused rectangle for the marker hit test, so no Rect is allocated per tap.
     */
    private val rect = Rect()

    private fun getChartTouchListener(chart: ProgressLineChart): BarLineChartTouchListener{
        // The 3f argument is the drag trigger distance passed to the library's touch listener.
        return object : BarLineChartTouchListener(chart, chart.mViewPortHandler.matrixTouch, 3f) {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val marker = chart.marker
                if (marker is SpeechMarkerView) {
                    // The marker's visible rect is shifted by the corner recorded in
                    // SpeechMarkerView.draw, so the test uses where the bubble was last drawn.
                    marker.getGlobalVisibleRect(chart.rect)
                    chart.rect.offset(marker.position.x.toInt(), marker.position.y.toInt())
                    if (chart.rect.contains(e.x.toInt(), e.y.toInt())) {
                        Dispatcher.dispatch(ActivityEvents.TappedMetricProgressGraphLabel(
                                marker.progress,
                                marker.findViewById<TextView>(R.id.graph_label_date).text.toString(),
                                marker.findViewById<TextView>(R.id.graph_label_value).text.toString()
                        ))
                    }
                }
                // The default tap handling, including highlighting, runs whether or not the label
                // was hit.
                return super.onSingleTapUp(e)
            }
        }
    }

    /**
     * The assignments below run after super.init(), so they replace the defaults it created.
     */
    override fun init() {
        super.init()


        val itemSelectedListener = object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            // Every selection dispatches the same event with no entry data, and clearing a
            // selection does nothing.
            override fun onValueSelected(entry: Entry, h: Highlight) {
                Dispatcher.dispatch(ActivityEvents.TappedMetricProgressGraphItem)
            }
        }

        mBorderPaint.isAntiAlias = true

        setOnChartValueSelectedListener(itemSelectedListener)
        mChartTouchListener = getChartTouchListener(this)

        // Both renderers use the left-axis transformer, and only the left Y axis gets the clipped
        // grid renderer.
        mXAxisRenderer = CustomXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer)
        mAxisRendererLeft = CustomYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer)
    }

    override fun drawGridBackground(c: Canvas) {

        if (mDrawGridBackground) {
            c.drawRect(mViewPortHandler.contentRect, mGridBackgroundPaint)
        }

        // The border is inset by 1dp on every side and uses the same radius as the grid-line clip
        // in CustomYAxisRenderer.
        if (mDrawBorders) {
            c.drawRoundRect(
                mViewPortHandler.contentRect.left + Dimensions.dp1,
                mViewPortHandler.contentRect.top + Dimensions.dp1,
                mViewPortHandler.contentRect.right - Dimensions.dp1,
                mViewPortHandler.contentRect.bottom - Dimensions.dp1,
                borderRadius,
                borderRadius,
                mBorderPaint
            )
        }
    }

    class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        override fun renderAxisLabels(c: Canvas) {
            super.renderAxisLabels(c)

            // Drawn after the labels, this strip covers x from 0 to contentLeft + 24dp, starting
            // 8dp below the content. With the gradient below, it is solid white left of
            // contentLeft and fades out over the next 24dp.
            c.drawRect(
                0f,
                mViewPortHandler.contentBottom() + Dimensions.dp8,
                mViewPortHandler.contentLeft() + Dimensions.dp24,
                mViewPortHandler.chartHeight,
                gradientPaint
            )
        }

        private val fontMetrics = Paint.FontMetrics()
        private val textBoundsRect = Rect()

        /**
         * Lazy, so the gradient coordinates are fixed from the viewport at the first
         * renderAxisLabels call.
         */
        private val gradientPaint by lazy {
            Paint().apply {
                shader = LinearGradient(
                    mViewPortHandler.contentLeft(),
                    0f,
                    mViewPortHandler.contentLeft() + Dimensions.dp24,
                    0f,
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Shader.TileMode.CLAMP
                )
            }
        }

        // Draws each space-separated word of the label on its own line.
        override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
            // Consecutive spaces produce empty pieces, which still take up a line.
            val labelPieces = formattedLabel.split(" ")

            // Returns the recommended line spacing and fills fontMetrics, whose ascent is used per
            // line below.
            val lineHeight = mAxisLabelPaint.getFontMetrics(fontMetrics)
            val align = mAxisLabelPaint.textAlign

            // Left alignment is forced because x is adjusted by hand from each piece's bounds. The
            // caller's alignment is restored afterwards.
            mAxisLabelPaint.textAlign = Paint.Align.LEFT

            labelPieces.forEachIndexed { index, s ->
                mAxisLabelPaint.getTextBounds(s, 0, s.length, textBoundsRect)
                var newX = x - textBoundsRect.left
                var newY = y - fontMetrics.ascent * (index + 1)

                // anchor.x 0.5 centres each word on x. The vertical shift is lineHeight * anchor.y
                // and is the same for every line.
                if (anchor.x != 0f || anchor.y != 0f) {
                    newX -= textBoundsRect.width() * anchor.x
                    newY -= lineHeight * anchor.y
                }

                c.drawText(s, newX, newY + Dimensions.dp4 * (index + 1), mAxisLabelPaint)
            }

            mAxisLabelPaint.textAlign = align
        }

    }

    class CustomYAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer) : YAxisRenderer(viewPortHandler, yAxis, trans) {

        override fun renderGridLines(c: Canvas) {
            // The save and restore limit the rounded clip to the grid lines only.
            val clipRestoreCount = c.save()
            val clippingPath = Path().apply {
                // The clip uses the same radius as the chart border, so grid lines stop at its
                // rounded corners.
                addRoundRect(gridClippingRect, borderRadius, borderRadius, Path.Direction.CW)
            }
            c.clipPath(clippingPath)
            super.renderGridLines(c)

            c.restoreToCount(clipRestoreCount)
        }

    }

    /**
     * Entries are indexed by the entry's x value. Cutoff decides whether the bubble sits above or
     * below the point.
     */
    class SpeechMarkerView(c: Context, val entries: List<ProgressLineChartItem.ProgressGraphEntry>, val cutoff: Float, val formatter: ValueFormatter, val layout: Int = R.layout.view_graph_value_label) : MarkerView(c, layout) {

        /**
         * Set in refreshContent and read in getOffset.
         */
        private var aboveCuttoff: Boolean = false

        override fun refreshContent(e: Entry, highlight: Highlight) {
            findViewById<TextView>(R.id.graph_label_value).text = formatter.getFormattedValue(e.y)
            findViewById<TextView>(R.id.graph_label_date).text = formatter.getAxisLabel(e.x, chartView.xAxis)

            // x is truncated to an index, and an out-of-range index gives null.
            progress = entries.getOrNull(e.x.toInt())

            aboveCuttoff = e.y > cutoff

            // Above the cutoff, the bubble image is flipped and the content shifted 4dp. getOffset
            // then places the marker 8dp below the point instead of height + 8dp above it.
            val rotation = if (aboveCuttoff) 180f else 0f
            val dy = if (aboveCuttoff) Dimensions.dp4f else 0f
            findViewById<ImageView>(R.id.imageview_speech_bubble).rotation = rotation
            findViewById<ConstraintLayout>(R.id.layout_content).translationY = dy
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centres the marker horizontally. For a 40dp-tall marker below the cutoff, the y
            // offset is -48dp.
            return MPPointF(-(width / 2f), if (aboveCuttoff) Dimensions.dp8f else -height - Dimensions.dp8f)
        }

        var progress: ProgressLineChartItem.ProgressGraphEntry? = null
        var position: PointF = PointF()

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {

            // The library adjusts this offset to keep the marker inside the chart.
            val offset = getOffsetForDrawingAtPoint(posX, posY)


            // The top-left corner computed next is also stored in position, for the tap hit test.
            val saveId = canvas.save()

            // draw the view at the specified location
            position = PointF(posX + offset.x, posY + offset.y)

            canvas.translate(posX + offset.x, posY + offset.y)
            // Calls the one-argument View.draw, not this method, rendering the marker onto the
            // translated canvas.
            draw(canvas)

            canvas.restoreToCount(saveId)
        }

    }

    companion object {
        /**
         * Shared by the border drawing and the Y grid clip so that their corners match.
         */
        private val borderRadius = Dimensions.dp8f
    }

}
