/*
 * Draws a horizontal colour bar that shows the force colour scale. The gradient stops come from
 * each range in ForceColorCalculator, and the paint is built once, on the first draw.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.talmetro.carv.ui.components.insert_force.ForceColorCalculator

class LegendBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val forceColor = ForceColorCalculator(context)
    /**
     * Each range adds two colours in order, so ranges [A,B] and [C,D] give [A,B,C,D].
     */
    private val colors = forceColor.ranges.map { listOf(it.colorA, it.colorB) }.flatten().toIntArray()
    /**
     * Each range adds its start and end here as stop positions, one for each colour at the same
     * index.
     */
    private val ranges = forceColor.ranges.map { listOf(it.range.start, it.range.endInclusive) }.flatten().toFloatArray()
    /**
     * Lazy, so that width and height are read on the first onDraw after layout. The gradient then
     * keeps that first size.
     */
    private val paint:Paint by lazy {
        Paint().apply {
            shader = LinearGradient(0f, height.toFloat(), width.toFloat(), height.toFloat(), colors, ranges, Shader.TileMode.CLAMP)
            strokeWidth = height.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
