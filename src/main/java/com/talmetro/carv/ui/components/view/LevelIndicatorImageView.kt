/*
 * Draws a circular level indicator: a full background ring with a progress arc on top that grows
 * clockwise from the top. setLevelProgress starts a 500 ms animation from 0 to the target angle.
 * Each animation frame invalidates the view, so onDraw redraws the arc with the current animated
 * angle.
 */
package com.talmetro.carv.ui.components.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.utils.dp2px

import kotlin.math.roundToInt

class LevelIndicatorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val animator: ValueAnimator = ValueAnimator.ofInt(0, 360).apply {
        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { invalidate() }
    }

    val strokeWidthPx = 4.dp2px.toFloat()
    val halfStrokeWidth = strokeWidthPx / 2

    val circlePaint = Paint().apply {
        color = context.color(R.color.profileLevelIndicatorBg)
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        isAntiAlias = true
    }

    val levelProgressPaint = Paint().apply {
        color = context.color(R.color.blue06)
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(
            width / 2.toFloat(),
            height / 2.toFloat(),
            (width / 2.toFloat() - strokeWidthPx / 2),
            circlePaint
        )
        // Angle 270 is the top of the circle, and the animated integer is used directly as the
        // sweep in degrees.
        canvas.drawArc(
            rect, 270f, animator.animatedValue as Int * 1f, false, levelProgressPaint
        )
    }

    /**
     * Computed on first access, normally the first draw, from the width and height at that moment,
     * and inset by half the stroke so the arc stays inside the view.
     */
    val rect by lazy {
        RectF(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth)
    }

    /**
     * percentage is a fraction of a full turn: 0.25 gives roundToInt(90.0) = 90 degrees, and 1.0
     * gives a full ring.
     */
    fun setLevelProgress(percentage: Double) {
        animator.setIntValues(0, (360 * percentage).roundToInt())
        animator.start()
    }
}
