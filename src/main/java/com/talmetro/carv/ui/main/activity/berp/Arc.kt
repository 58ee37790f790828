/*
 * Draws one 120-degree stroked arc whose colour sweeps along a list of force values, in the left
 * or right half of a width-by-height area as set by the ArcType. The constructor scales the values
 * into normalised, the lazy rect picks the bounding box, and the lazy paint builds a SweepGradient
 * centred on that box. onDraw strokes the arc with that paint, and also draws outline boxes when
 * debug is set.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.insert_force.ForceColorCalculator

class Arc(
    context: Context,
    private val arcType: ArcType,
    val width: Int,
    val height: Int,
    val strokeWidthPx: Float,
    private val min: Double,
    private val max: Double,
    values: List<Double>,
    private val forceColorCalculator: ForceColorCalculator,
    private val debug: Boolean = false
) {

    /**
     * Right-turn boxes sit in the left half and left-turn boxes in the right half. In each turn,
     * one ski's box is the other's box moved sideways by offset and shrunk by offset at top and
     * bottom; for example, strokeWidthPx 10 gives offset 15.
     */
    private val rect by lazy {
        val offset = 1.5f * strokeWidthPx
        val rectLeftTurnRightSki = RectF(width / 2 + strokeWidthPx,
            0f,
            width.toFloat() - strokeWidthPx,
            height.toFloat())
        val rectLeftTurnLeftSki = RectF(rectLeftTurnRightSki.left - offset,
            rectLeftTurnRightSki.top + offset,
            rectLeftTurnRightSki.right - offset - strokeWidthPx,
            rectLeftTurnRightSki.bottom - offset)
        val rectRightTurnLeftSki = RectF(strokeWidthPx, 0f, width / 2f - strokeWidthPx, height.toFloat())
        val rectRightTurnRightSki = RectF(rectRightTurnLeftSki.left + offset + strokeWidthPx,
            rectRightTurnLeftSki.top + offset,
            rectRightTurnLeftSki.right + offset,
            rectRightTurnLeftSki.bottom - offset)

        when (arcType) {
            is ArcType.RightTurnRightSki -> rectRightTurnRightSki
            is ArcType.RightTurnLeftSki -> rectRightTurnLeftSki
            is ArcType.LeftTurnLeftSki -> rectLeftTurnLeftSki
            is ArcType.LeftTurnRightSki -> rectLeftTurnRightSki
        }
    }

    private val arcLengthInDegrees: Float = 120f
    private val arcCirclePercentage = arcLengthInDegrees/360
    private val arcStartOffsetDegrees = 30f
    private val leftArcStart = 90f + arcStartOffsetDegrees
    private val rightArcStart = -90f + arcStartOffsetDegrees

    /**
     * Maps v to (v - min) / (max - min), so min 0, max 200 and value 50 give 0.25; values outside
     * min..max fall outside 0..1.
     */
    private var normalised: List<Float> = values.map {
        ((it - min) / (max - min)).toFloat()
    }

    private val paint by lazy {
        // Left-turn colours are reversed so the gradient runs the other way round the right-hand
        // arc.
        val colors = when (arcType) {
            is ArcType.RightTurnLeftSki, is ArcType.RightTurnRightSki ->
                normalised.map { forceColorCalculator.normalisedColor(it) }
            is ArcType.LeftTurnLeftSki, is ArcType.LeftTurnRightSki ->
                normalised.map { forceColorCalculator.normalisedColor(it) }.reversed()
        }
        // Each colour takes an equal share of the 120 degrees, as a fraction of a full circle. For
        // example, 4 colours give (1/4) * (1/3) = 0.0833, so the positions from 30/360 are 0.0833,
        // 0.1667, 0.25 and 0.3333.
        val increment = (1f / colors.size) * arcCirclePercentage
        val positions = generateSequence(arcStartOffsetDegrees/360) { it + increment }.take(colors.size).toList()
        val shader = SweepGradient(
            rect.centerX(),
            rect.centerY(),
            colors.toIntArray(),
            positions.toFloatArray()
        )

        val matrix = Matrix()
        // The gradient spans 30 to 150 degrees. A +90 rotation moves it to 120 to 240, which
        // matches leftArcStart, and a -90 rotation moves it to -60 to 60, which matches
        // rightArcStart.
        when (arcType) {
            is ArcType.RightTurnLeftSki, is ArcType.RightTurnRightSki -> {
                shader.getLocalMatrix(matrix)
                matrix.setRotate(90f, rect.centerX(), rect.centerY())
                shader.setLocalMatrix(matrix)
            }
            is ArcType.LeftTurnLeftSki, is ArcType.LeftTurnRightSki -> {
                shader.getLocalMatrix(matrix)
                matrix.setRotate(-90f, rect.centerX(), rect.centerY())
                shader.setLocalMatrix(matrix)
            }
        }
        Paint().apply {
            shader?.let {
                this.shader = it
            }
            strokeWidth = strokeWidthPx
            pathEffect = null
            color = Color.BLACK
            // STROKE makes drawArc paint only a band strokeWidthPx wide along the oval's edge.
            style = Paint.Style.STROKE
        }
    }

    /**
     * onDraw's apply calls change this colour, and the change stays for later draws.
     */
    private val debugPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.dp2)
        color = Color.RED
    }

    /**
     * Right turns draw from leftArcStart (120 to 240 degrees) and left turns from rightArcStart
     * (-60 to 60), with angles clockwise from the positive x axis. useCenter false leaves out the
     * lines to the centre.
     */
    fun onDraw(canvas: Canvas) {
        when (arcType) {
            is ArcType.RightTurnLeftSki -> {
                if (debug) canvas.drawRect(rect, paint)
                if (debug) canvas.drawRect(rect, debugPaint)
                canvas.drawArc(rect,
                    leftArcStart,
                    arcLengthInDegrees,
                    false,
                    paint)
            }
            is ArcType.RightTurnRightSki -> {
                if (debug) canvas.drawRect(rect, paint)
                if (debug) canvas.drawRect(rect, debugPaint.apply {
                    color = Color.MAGENTA
                })
                canvas.drawArc(rect,
                    leftArcStart,
                    arcLengthInDegrees,
                    false,
                    paint)
            }
            is ArcType.LeftTurnLeftSki -> {
                if (debug) canvas.drawRect(rect, paint)
                if (debug) canvas.drawRect(rect, debugPaint.apply {
                    color = Color.BLUE
                })
                canvas.drawArc(rect,
                    rightArcStart,
                    arcLengthInDegrees,
                    false,
                    paint)
            }
            is ArcType.LeftTurnRightSki -> {
                if (debug) canvas.drawRect(rect, paint)
                if (debug) canvas.drawRect(rect, debugPaint.apply {
                    color = Color.CYAN
                })
                canvas.drawArc(rect,
                    rightArcStart,
                    arcLengthInDegrees,
                    false,
                    paint)
            }
        }
    }
}
