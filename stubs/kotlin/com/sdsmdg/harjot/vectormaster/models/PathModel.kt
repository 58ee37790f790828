// Stand-in for vectormaster's PathModel (library not served), written from this app's callers.
package com.sdsmdg.harjot.vectormaster.models

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/** A <path> of a vector: its outline in viewport units and the colours it is drawn with. */
class PathModel(
    val name: String?,
    private val viewportPath: Path,
    fillColor: Int,
    private val strokeColor: Int,
    private val strokeWidth: Float,
) {
    /** The outline scaled to where the vector is drawn. */
    val path = Path(viewportPath)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var fillColor: Int = fillColor
        set(value) {
            field = value
            fillPaint.color = value
        }

    init {
        fillPaint.color = fillColor
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
    }

    /** The paint of the path's fill, or of its stroke when it has no fill. */
    val pathPaint: Paint
        get() = if (Color.alpha(fillColor) != 0 || Color.alpha(strokeColor) == 0) fillPaint else strokePaint

    fun transform(matrix: Matrix, scale: Float) {
        viewportPath.transform(matrix, path)
        strokePaint.strokeWidth = strokeWidth * scale
    }

    fun draw(canvas: Canvas) {
        if (Color.alpha(fillColor) != 0) canvas.drawPath(path, fillPaint)
        if (Color.alpha(strokeColor) != 0 && strokeWidth > 0f) canvas.drawPath(path, strokePaint)
    }
}
