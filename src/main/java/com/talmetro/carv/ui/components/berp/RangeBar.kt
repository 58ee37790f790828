/*
 * Draws a horizontal pill-shaped bar in layers: a background, an outline with an optional shadow,
 * a target zone covering the fractions given by a PersonalizedRangeDefinition, an optional centre
 * divider and an optional score marker. Colours, opacities and flags are read from XML attributes
 * in init. The geometry is built lazily from the view size when it is first read. Callers pass
 * data in through setProgress and setHasDivider. Each onDraw copies the current colours, alphas
 * and shadow setting onto the paints before drawing.
 */
package com.talmetro.carv.ui.components.berp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.invalidatingDelegate

/**
 * Only context, attrs and defStyleAttr go to the View constructor; defStyleRes is used only when
 * the styled attributes are read.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {
    // default values
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.grey05)
    private val defaultBarBackgroundColor = ContextCompat.getColor(context, R.color.grey02)

    private val defaultBarColor = ContextCompat.getColor(context, R.color.green04)

    // variables
    var drawShadow: Boolean by invalidatingDelegate(true)
    var borderColor: Int by invalidatingDelegate(defaultBorderColor)
    var barBackgroundColor: Int by invalidatingDelegate(defaultBarBackgroundColor)
    private var barColor: Int by invalidatingDelegate(defaultBarColor)
    /**
     * This is a plain field, unlike its neighbours, and is changed only through setHasDivider.
     */
    private var hasDivider: Boolean = false
    private var showScoreBar: Boolean by invalidatingDelegate(true)
    private var barAlpha: Int by invalidatingDelegate(255)
    private var backgroundAlpha: Int by invalidatingDelegate(255)

    // internal state variables
    private var rangeDefinition = PersonalizedRangeDefinition()

    // private state variables
    private var scoreIndicatorWidth = context.resources.getDimensionPixelOffset(R.dimen.dp8)

    private val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.dp1)
    private val halfBorderWidth: Float = borderWidth / 2f
    /**
     * This and the lazy values below read width and height on first access, normally the first
     * onDraw, and keep those numbers from then on.
     */
    private val halfHeight: Float by lazy { height / 2f }

    // props that depend on width/height / other calculations, so they're lazy initialized
    private val backgroundRect: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    private val scoreBarRect: RectF by lazy {
        // It covers the full height, inset horizontally by targetZonePadding, so the score marker
        // stays within the same horizontal span as the target zone.
        RectF(targetZonePadding, 0f, width - targetZonePadding, height.toFloat())
    }

    // inset by half the border width on every side
    private val backgroundBorderRect: RectF by lazy {
        RectF(
            halfBorderWidth, halfBorderWidth,
            width - halfBorderWidth,
            height - halfBorderWidth
        )
    }


    /**
     * This is one fifth of the height: a height of 50 gives 10, so targetZoneRect runs from y 10
     * to y 40.
     */
    private val targetZonePadding: Float by lazy { height / 5f }

    private val targetZoneRect: RectF by lazy {
        RectF(
            backgroundRect.left + targetZonePadding,
            backgroundRect.top + targetZonePadding,
            backgroundRect.right - targetZonePadding,
            backgroundRect.bottom - targetZonePadding
        )
    }

    /**
     * A corner radius of half the height makes both ends fully round; onDraw uses this path as the
     * clip for everything it paints.
     */
    private val bgPath: Path by lazy {
        Path().also { path ->
            path.addRoundRect(backgroundRect, halfHeight, halfHeight, Path.Direction.CW)
        }
    }

    // region paints

    private val blackPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grey_berp_score)
    }

    private val whitePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    private val backgroundPaint = Paint().apply {
        color = barBackgroundColor
    }

    private val targetZonePaint = Paint().apply {
        color = barColor
    }

    private val innerShadowPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = 2f
        isAntiAlias = true
        // These paints are built before init reads the XML attributes, so they start with the
        // default values; onDraw overwrites colour, alpha and shadow before any drawing.
        if (drawShadow) {
            setShadowLayer(10f, 0f, 0f, ContextCompat.getColor(context, R.color.grey06))
        }
    }

    // Software layer, so that the shadow layer of the border is drawn
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RangeBar,
                defStyleAttr,
                defStyleRes
            )
        ) {
            drawShadow = getBoolean(R.styleable.RangeBar_drawShadow, true)
            showScoreBar = getBoolean(R.styleable.RangeBar_drawScoreBar, true)

            borderColor = getColor(R.styleable.RangeBar_borderColor, defaultBorderColor)
            barBackgroundColor =
                getColor(R.styleable.RangeBar_barBackgroundColor, defaultBarBackgroundColor)
            barColor = getColor(R.styleable.RangeBar_barColor, defaultBarColor)
            // The 0..1 fraction becomes an alpha byte and is truncated, so 0.5 gives 127.
            backgroundAlpha =
                (getFloat(R.styleable.RangeBar_barBackgroundFractionOpacity, 1f) * 255).toInt()
            barAlpha = (getFloat(R.styleable.RangeBar_barFractionOpacity, 1f) * 255).toInt()
            // This releases the TypedArray; no attribute may be read from it afterwards.
            recycle()
        }
    }

    /**
     * This only stores the definition; the method does not itself ask for a redraw, so the change
     * appears on the next draw.
     */
    fun setProgress(new: PersonalizedRangeDefinition) {
        this.rangeDefinition = new
    }

    fun setHasDivider(bool: Boolean) {
        hasDivider = bool
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundPaint.apply {
            color = barBackgroundColor
            alpha = backgroundAlpha
        }
        targetZonePaint.apply {
            color = barColor
            alpha = barAlpha
        }
        innerShadowPaint.apply {
            color = borderColor
            alpha = backgroundAlpha
            if (drawShadow) {
                setShadowLayer(10f, 0f, 0f, ContextCompat.getColor(context, R.color.grey06))
            } else {
                // A zero radius clears a shadow set on an earlier frame, because the same paint is
                // reused.
                setShadowLayer(0f, 0f, 0f, ContextCompat.getColor(context, R.color.transparent))
            }
        }

        canvas.apply {
            // Clipping first cuts the square corners of the next drawRect, and of the target zone,
            // down to the pill outline.
            clipPath(bgPath)

            drawRect(backgroundRect, backgroundPaint)

            drawRoundRect(backgroundBorderRect, halfHeight, halfHeight, innerShadowPaint)

            // This is half the target zone's height, so the zone is capsule-shaped: a height of 50
            // gives (40 - 10) / 2 = 15.
            val radius = (targetZoneRect.bottom - targetZoneRect.top) / 2f
            // For a zone from x 10 to x 190 with bounds 0.5 and 0.75, the filled span runs from x
            // 100 to x 145.
            drawRoundRect(
                targetZoneRect.rangeFrom(
                    rangeDefinition.targetZoneLower,
                    rangeDefinition.targetZoneUpper
                ),
                radius, radius, targetZonePaint
            )
            if (hasDivider) {
                // The divider is twice borderWidth wide, centred horizontally, and is drawn over
                // the target zone.
                drawRect(
                    backgroundBorderRect.centerX() - borderWidth, backgroundBorderRect.top,
                    backgroundBorderRect.centerX() + borderWidth, backgroundBorderRect.bottom, whitePaint
                )
            }
            if (showScoreBar) {
                // The marker is drawn last, so it sits on top of every other layer.
                drawRect(
                    rangeDefinition.getScoreIndicatorRect(scoreBarRect, scoreIndicatorWidth),
                    blackPaint
                )
            }
        }
    }
}
