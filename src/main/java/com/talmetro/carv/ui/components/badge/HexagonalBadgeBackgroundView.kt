/*
 * Draws a hexagonal badge background: a filled hexagon plus, depending on the model's style,
 * either a lower offset shadow hexagon or a stroked border hexagon. Assigning model sets a new
 * corner-rounding effect and stroke width on the three paints, rebuilds the paths and invalidates.
 * onLayout rebuilds the paths again because every one is sized from measuredWidth and
 * measuredHeight. buildHexagonPath turns rectangles held in one reused RectF into paths, and
 * onDraw only fills or strokes those prebuilt paths.
 */
package com.talmetro.carv.ui.components.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.comparingDelegate
import com.talmetro.carv.utils.lazyPaint

class HexagonalBadgeBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mainHexagon = Path()
    private val borderHexagon = Path()
    private val shadowHexagon = Path()

    /**
     * In the layout editor the default model gets a color and the Shadowed style, since a model
     * without a color draws nothing.
     */
    val defaultModel = if (!isInEditMode) Model() else Model(style = Style.Shadowed, color = BadgeColor.Green)
    /**
     * All three paints share one CornerPathEffect, so a new borderRadius needs a new effect set on
     * each paint before the paths are rebuilt for the new style.
     */
    var model: Model by comparingDelegate(defaultModel) { newModel ->
        cornerPathEffect = CornerPathEffect(newModel.borderRadius)
        hexagonPaint.pathEffect = cornerPathEffect
        shadowHexagonPaint.pathEffect = cornerPathEffect
        hexagonBorderPaint.pathEffect = cornerPathEffect
        hexagonBorderPaint.strokeWidth = newModel.borderWidth
        buildHexagons(newModel.style)
        invalidate()
    }

    private var cornerPathEffect = CornerPathEffect(model.borderRadius)

    private val reusableRect = RectF()

    private val hexagonPaint by lazyPaint {
        pathEffect = cornerPathEffect
        style = Paint.Style.FILL
    }

    private val shadowHexagonPaint by lazyPaint {
        pathEffect = cornerPathEffect
        style = Paint.Style.FILL
    }

    private val hexagonBorderPaint by lazyPaint {
        pathEffect = cornerPathEffect
        style = Paint.Style.STROKE
        strokeWidth = model.borderWidth
    }

    private fun buildHexagons(newStyle: Style) {
        buildMainHexagon(newStyle)

        if (newStyle == Style.Shadowed) {
            buildShadowHexagon()
        }
        if (newStyle == Style.Bordered) {
            buildBorderHexagon()
        }
    }

    private fun buildMainHexagon(style: Style) {
        // In Shadowed style the main hexagon is shortened by shadowOffset: with height 40 and
        // offset 4 it spans 0 to 36, while the shadow hexagon spans 4 to 40.
        val height = measuredHeight.toFloat().let { inputHeight ->
            if (style == Style.Shadowed) {
                inputHeight - model.shadowOffset
            } else {
                inputHeight
            }
        }
        // The indexed set assigns the rectangle (0, 0, width, height).
        reusableRect[0f, 0f, measuredWidth.toFloat()] = height
        reusableRect.inset(model.horizontalInset, 0f)
        if (style == Style.Bordered) {
            // The fill shrinks by 2.2 times borderWidth on each side, so with width 2 it sits 4.4
            // inside the frame, inside the border path, which lies 1 inside.
            reusableRect.inset(model.borderWidth * 2.2f, model.borderWidth * 2.2f)
        }
        buildHexagonPath(mainHexagon, reusableRect)
    }

    private fun buildShadowHexagon() {
        reusableRect[0f, model.shadowOffset, measuredWidth.toFloat()] =
            measuredHeight.toFloat()
        reusableRect.inset(model.horizontalInset, 0f)
        buildHexagonPath(shadowHexagon, reusableRect)
    }

    private fun buildBorderHexagon() {
        reusableRect[0f, 0f, measuredWidth.toFloat()] =
            measuredHeight.toFloat()
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // within the view.
        reusableRect.inset(model.borderWidth / 2, model.borderWidth / 2)
        reusableRect.inset(model.horizontalInset, 0f)
        buildHexagonPath(borderHexagon, reusableRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mainColor = model.color
        if (mainColor != null) {
            hexagonPaint.shader = gradientShaderFrom(mainColor.coreHexagonColor())
            shadowHexagonPaint.shader = gradientShaderFrom(mainColor.shadowHexagonColor())
            hexagonBorderPaint.shader = gradientShaderFrom(mainColor.borderHexagonColor())

            canvas.drawPath(mainHexagon, hexagonPaint)
            // Only the path matching the current style is drawn, because the other path is not
            // rebuilt and may still hold older geometry.
            if (model.style == Style.Shadowed) {
                canvas.drawPath(shadowHexagon, shadowHexagonPaint)
            }
            if (model.style == Style.Bordered) {
                canvas.drawPath(borderHexagon, hexagonBorderPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Measured sizes are zero before the first measure, so paths built earlier by the model
        // callback are rebuilt here.
        buildHexagons(model.style)
    }

    fun buildHexagonPath(path: Path, frame: RectF): Path {
        // For frame (0, 0, 100, 80) the vertices are (50, 0), (0, 20), (0, 60), (50, 80), (100,
        // 60), (100, 20), and point0 is (75, 10).
        val point1 = PointF(frame.centerX(), frame.top)
        val point2 = PointF(frame.left, frame.top + frame.height() * 0.25f)
        val point3 = PointF(frame.left, frame.top + frame.height() * 0.75f)
        val point4 = PointF(frame.centerX(), frame.bottom)
        val point5 = PointF(frame.right, frame.top + frame.height() * 0.75f)
        val point6 = PointF(frame.right, frame.top + frame.height() * 0.25f)
        // Start and end in the middle of an edge so every vertex gets rounded by the corner effect
        val point0 = PointF((point6.x + point1.x) / 2, (point6.y + point1.y) / 2)

        return path.apply {
            reset()
            moveTo(point0.x, point0.y)
            lineTo(point1.x, point1.y)
            lineTo(point2.x, point2.y)
            lineTo(point3.x, point3.y)
            lineTo(point4.x, point4.y)
            lineTo(point5.x, point5.y)
            lineTo(point6.x, point6.y)
            lineTo(point0.x, point0.y)
            close()
        }
    }

    /**
     * The defaults give a Bordered badge with no color, which draws nothing until a color is set.
     */
    data class Model(
        val style: Style = Style.Bordered,
        val color: BadgeColor? = null,
        val borderRadius: Float = Dimensions.dp4f,
        val borderWidth: Float = Dimensions.dp2f,
        val shadowOffset: Float = Dimensions.dp4f,
        val horizontalInset: Float = Dimensions.dp8f
    )

    enum class Style { Bordered, Shadowed }

}
