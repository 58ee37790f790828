/*
 * Draws a value label as a rounded box with a triangular pointer whose tip sits at (x, y), and the
 * text inside the box.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.utils.Utils

fun Canvas.drawSpeechBubbleLabel(
    valueText: String,
    x: Float,
    y: Float,
    labelPadding: Float,
    mValuePaint: Paint,
    mRenderPaint: Paint
) {

    // Worked example with padding 8, text 40×12 and y 200: the baseline is 188. The box spans x±36
    // vertically from 168 to 196. The pointer runs from 195 down to 200, overlapping the box by
    // 1px so no seam shows.
    var yy = y - 1.5f * labelPadding
    val size = Utils.calcTextSize(mValuePaint, valueText)

    val halfSize = size.width / 2f;
    val smallHalfSize = halfSize / 2f

    val left = x - halfSize - 2 * labelPadding
    val right = x + halfSize + 2 * labelPadding
    val top = yy - size.height - labelPadding
    val bottom = yy + labelPadding

    drawRoundRect(left, top, right, bottom, 16f, 16f, mRenderPaint)

    // pointer triangle from the bubble's bottom edge down to (x, y)
    val path = Path()
    path.moveTo(x, y)

    path.lineTo(x + smallHalfSize, bottom - 1f)
    path.lineTo(x - smallHalfSize, bottom - 1f)
    path.lineTo(x, y)
    path.close()

    drawPath(path, mRenderPaint)
    drawText(valueText, x, yy, mValuePaint)

}
