/*
 * Draws a grid of coloured dots on a vector drawable, clipped by its "clip" path and overlaid with
 * its "path" path. newUpdate supplies dot positions and the grid size, and update supplies one
 * colour per dot. A Normalizer built from the raw points turns them into view coordinates through
 * normalizedPoints, and its ratio sets the measured width. Positions and cell size are rebuilt
 * whenever the size changes, so they follow the layout.
 */
package com.talmetro.carv.ui.components.insert_force

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SizeF

import com.talmetro.carv.proto.data.Mapping
import com.sdsmdg.harjot.vectormaster.VectorMasterView

class DotMatrixPressureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VectorMasterView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint()
    private val forceColorCalculator = ForceColorCalculator(context)

    private var columns = 16F
    private var rows = 48F

    private var points: List<Point>? = null

    private var cellSize = SizeF(0F, 0F)

    /**
     * Starts as 768 dummy colours, so dots have colours before the first update call.
     */
    private var colors: List<Int>

    private var normalizer: Normalizer = Normalizer(dummyRawPoints)

    init {
        colors = dummyColors(forceColorCalculator)
    }

    /**
     * The points are re-normalized here against the current size, and again in onSizeChanged.
     */
    fun newUpdate(points: List<Point>, col: Float, row: Float) {
        columns = col
        rows = row
        normalizer = Normalizer(points)
        this.points = normalizer.normalizedPoints(width, height)
        // Before layout, width and height are 0, so cellSize stays zero until onSizeChanged runs.
        cellSize = SizeF(width / columns, height / rows)
        invalidate()
    }

    fun update(forces: List<Int>) {
        // An empty list is ignored, which keeps the previous colours.
        if (forces.isNotEmpty()) {
            colors = forces.map { forceColorCalculator.calculateColor(it) }
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The width follows the height, so a height of 480 with a ratio of 0.5 measures 240 wide.
        setMeasuredDimension((height * normalizer.ratio).toInt(), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        points = normalizer.normalizedPoints(w, h)
        cellSize = SizeF(w / columns, h / rows)
    }

    override fun onDraw(canvas: Canvas) {
        if (visibility == VISIBLE) {

            // Clipping first hides any part of a dot that falls outside the "clip" path.
            canvas.clipPath(getClipPathModelByName("clip").path)

            // Colours match dots by index, and any dot without a colour is drawn black.
            points?.forEachIndexed { index, point ->
                val color = colors.getOrNull(index) ?: Color.BLACK

                circlePaint.color = color

                // The radius is half the smaller cell side, scaled by the point's radius.
                canvas.drawCircle(
                    point.x + point.radius + (cellSize.width / 2),
                    point.y + point.radius + (cellSize.height / 2),
                    (minOf(cellSize.width, cellSize.height) / 2) * point.radius,
                    circlePaint
                )
            }

            val path = getPathModelByName("path")
            canvas.drawPath(path.path, path.pathPaint)
        }
    }

    fun setMapping(carv: Mapping) {

    }
}
