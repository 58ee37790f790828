/*
 * Draws a rounded horizontal score bar whose fill length, colour and label come from the current
 * ProgressDefinition, or a not-available message when that definition is null. setProgress and
 * setDisabled only swap the stored definition, and onDraw reads it on every pass. Sizes and paints
 * that depend on width or height are lazy, so they take the view's size at their first use, which
 * must come after layout.
 */
package com.talmetro.carv.ui.components.berp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.talmetro.carv.R
import kotlin.math.max

class BerpProgressBar : View {

    /**
     * A null value is the disabled state. onDraw then shows only the background and the
     * not-available text.
     */
    private var progressDefinition: ProgressDefinition? = ProgressDefinition()

    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.dp16)

    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.dp8).toFloat()

    private val oneDp = context.resources.getDimensionPixelOffset(R.dimen.dp1).toFloat()

    /**
     * Lazy, so the height/5 inset is fixed at first access. With a height of 50 px, every boundary
     * line runs from y=10 to y=40.
     */
    private val verticalOffset by lazy { height / 5f }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.grey05)
        strokeWidth = 2f
        isAntiAlias = true
        setShadowLayer(10f, 0f, 0f, ContextCompat.getColor(context, R.color.grey06))
    }

    private val okPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.okBerp)
    }

    private val goodPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.goodBerp)
    }

    private val greatPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.greatBerp)
    }

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grey05)
    }

    /**
     * The text size is half the height, read once when this paint is first used.
     * backgroundTextPaint copies this paint, so it shares that size.
     */
    private val scoreTextPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            if (!isInEditMode) {
                typeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)
            }
            textSize = height * 0.5f
            textAlign = Paint.Align.RIGHT
            letterSpacing = 0.03f
        }
    }

    private val backgroundTextPaint by lazy {
        Paint(scoreTextPaint).apply {
            color = ContextCompat.getColor(context, R.color.grey06)
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Like bgPath, this keeps the view's size from its first draw and does not follow later
     * resizes.
     */
    private val backgroundRect by lazy { RectF(0f, 0f, width.toFloat(), height.toFloat()) }

    private val bgPath by lazy {
        Path().apply {
            addRoundRect(backgroundRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    private val triangleEndCap by lazy { Path() }

    /**
     * Computed on each draw, so boundaries passed to a later setProgress move these lines.
     */
    private val leftBoundary get() = boundaryAt(progressDefinition?.normalisedLowerBoundary?.toFloat() ?: 0f)
    private val rightBoundary get() = boundaryAt(progressDefinition?.normalisedUpperBoundary?.toFloat() ?: 0f)

    /**
     * Builds a 1 dp wide vertical line at the fraction `at` of the width. For example, at=0.25
     * with a width of 400 puts the line at x=100 to 101.
     */
    private fun boundaryAt(at: Float): RectF {
        return RectF(at * width, verticalOffset, at * width + oneDp, height - verticalOffset)
    }

    init {
        // Software rendering lets the shadow layer on backgroundPaint be drawn around the outline.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun setDisabled() {
        progressDefinition = null
    }

    fun setProgress(progress: Double, max: Double, lowerboundary: Double, upperBoundary: Double) {
        progressDefinition = ProgressDefinition(progress, lowerboundary, upperBoundary)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clips every later draw to the rounded rectangle, so the square fill and the triangle cap
        // take its rounded corners.
        canvas.clipPath(bgPath)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)
        if (progressDefinition == null) {
            canvas.drawText(
                "NA – Advanced Carving Detected!",
                backgroundRect.right * 0.5f,
                height * 0.75f - scoreTextPaint.descent(),
                backgroundTextPaint
            )

        }
        progressDefinition?.also { progressDefinition ->
            canvas.drawRect(leftBoundary, linePaint)
            canvas.drawRect(rightBoundary, linePaint)
            // The first range that contains the normalised progress picks the label. The paint
            // below uses the same checks in the same order, so label and colour stay paired.
            val text = when {
                progressDefinition.lowerRange.contains(progressDefinition.normalisedProgress) -> "Ok"
                progressDefinition.middleRange.contains(progressDefinition.normalisedProgress) -> "Good"
                progressDefinition.upperRange.contains(progressDefinition.normalisedProgress) -> "Great"
                else -> "OK"
            }
            val paint = when {
                progressDefinition.lowerRange.contains(progressDefinition.normalisedProgress) -> okPaint
                progressDefinition.middleRange.contains(progressDefinition.normalisedProgress) -> goodPaint
                progressDefinition.upperRange.contains(progressDefinition.normalisedProgress) -> greatPaint
                else -> greatPaint
            }
            // A grey label is shown only for tiers the progress has not reached. Each label is
            // placed at a fraction of the width taken from the definition.
            if (progressDefinition.normalisedProgress < progressDefinition.normalisedLowerBoundary) {
                canvas.drawText(
                    "Good",
                    (backgroundRect.right * progressDefinition.middleMiddle).toFloat(),
                    height * 0.75f - scoreTextPaint.descent(),
                    backgroundTextPaint
                )
            }
            if (progressDefinition.normalisedProgress < progressDefinition.normalisedUpperBoundary) {
                canvas.drawText(
                    "Great",
                    (backgroundRect.right * progressDefinition.upperMiddle).toFloat(),
                    height * 0.75f - scoreTextPaint.descent(),
                    backgroundTextPaint
                )
            }

            // The fill always covers at least 15% of the width so the score text has room. With a
            // width of 400 and a progress of 0.05, the fill ends at x=60.
            val progressX = backgroundRect.right * max(progressDefinition.normalisedProgress, 0.15).toFloat()
            canvas.drawRect(
                backgroundRect.left, backgroundRect.top, progressX, backgroundRect.bottom, paint
            )
            // The path is reused on every draw and reset first. It forms a right triangle with a
            // vertical side at progressX and a point spacing/2 to the right at the top, which
            // slants the fill's end.
            triangleEndCap.also {
                it.reset()
                it.moveTo(progressX, 0f)
                it.lineTo(progressX, height.toFloat())
                it.lineTo(progressX + spacing / 2, 0f)
                it.lineTo(progressX, 0f)
                it.close()
            }
            canvas.drawPath(triangleEndCap, paint)
            // The text is right-aligned, so it ends one spacing left of the fill edge. With
            // progressX=60 and a spacing of 32, it ends at x=28.
            canvas.drawText(
                text.toString(),
                (progressX - spacing / 2.0).toFloat() - spacing * 0.5f,
                height * 0.75f - scoreTextPaint.descent(),
                scoreTextPaint
            )

        }


    }
}
