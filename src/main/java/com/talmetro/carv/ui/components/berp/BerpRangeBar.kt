/*
 * Draws a horizontal pill-shaped bar made of a grey background with a shadowed outline, an inset
 * target-zone band, a further-inset pro-zone band, an optional centre divider and a score marker.
 * All geometry is derived lazily from the view's width and height the first time onDraw reads it.
 * The horizontal extent of each band comes from the RangeDefinition given to setProgress, applied
 * through rangeFrom. Callers set the definition and the divider flag, and onDraw reads both on the
 * next draw.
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

@Deprecated(message = "Will be soon replaced by PersonalizedBerpRangeBar")
class BerpRangeBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Holds the bounds and score that onDraw reads; setProgress replaces it as a whole.
   */
  private var rangeDefinition = RangeDefinition()

  private var scoreIndicatorWidth = context.resources.getDimensionPixelOffset(R.dimen.dp8)

  /**
   * Like the other lazy values below, this is computed on first access during onDraw, so it keeps
   * the view size from that first draw.
   */
  private val halfHeight by lazy { height / 2f }

  private val backgroundRect by lazy { RectF(0f, 0f, width.toFloat(), height.toFloat()) }

  /**
   * Track for the score marker, inset horizontally by targetZonePadding but full height; for
   * example width 300 and height 50 give x from 10 to 290.
   */
  private val scoreBarRect by lazy {
    RectF(targetZonePadding, 0f, (width.toFloat() - targetZonePadding), height.toFloat())
  }

  private val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.dp1)
  private val halfBorderWidth = borderWidth / 2f

  /**
   * Inset by half of borderWidth on every side; used as the outline shape and as the vertical span
   * of the divider.
   */
  private val backgroundBorderRect by lazy {
    RectF(halfBorderWidth, halfBorderWidth, width - halfBorderWidth, height - halfBorderWidth)
  }

  private var hasDivider = false

  /**
   * A fifth of the height, so a 50 px bar insets the target band by 10 px on each side, leaving it
   * 30 px tall.
   */
  private val targetZonePadding by lazy { height / 5f }

  private val targetZoneRect by lazy {
    RectF(
      backgroundRect.left + targetZonePadding,
      backgroundRect.top + targetZonePadding,
      backgroundRect.right - targetZonePadding,
      backgroundRect.bottom - targetZonePadding
    )
  }

  /**
   * The pro band sits inside the target band with a further inset of 0.8 of that padding, so a 50
   * px bar gives 8 px more and a 14 px tall band.
   */
  private val proZonePadding by lazy { targetZonePadding * 0.8f }

  private val proZoneRect by lazy {
    RectF(
      targetZoneRect.left + proZonePadding,
      targetZoneRect.top + proZonePadding,
      targetZoneRect.right - proZonePadding,
      targetZoneRect.bottom - proZonePadding
    )
  }

  /**
   * Pill outline whose corner radius is half the height; onDraw clips to it.
   */
  private val bgPath by lazy {
    Path().apply { addRoundRect(backgroundRect, halfHeight, halfHeight, Path.Direction.CW) }
  }

  /**
   * Only stores the definition and does not request a redraw, so the bar shows it on the next
   * draw.
   */
  fun setProgress(new: RangeDefinition) {
    this.rangeDefinition = new
  }

  fun setHasDivider(value: Boolean) {
    hasDivider = value
  }

  private val debugPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.red05) }
  private val debugPaint2 = Paint().apply { color = ContextCompat.getColor(context, R.color.green05) }

  private val blackPaint = Paint().apply { color = ContextCompat.getColor(context,R.color.grey_berp_score) }
  private val whitePaint = Paint().apply { color = ContextCompat.getColor(context, R.color.white) }

  private val backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.grey02) }
  private val targetZonePaint = Paint().apply {  color = ContextCompat.getColor(context, R.color.blue_targetzone) }
  private val proZonePaint = Paint().apply { color = ContextCompat.getColor(context, R.color.blue_prozone) }
  private val innerShadowPaint = Paint().apply {
    style = Paint.Style.STROKE
    color = ContextCompat.getColor(context, R.color.grey05)
    strokeWidth = 2f
    isAntiAlias = true
    setShadowLayer(10f, 0f, 0f, ContextCompat.getColor(context, R.color.grey06))
  }

  /**
   * Uses a software layer so the shadow set through setShadowLayer on innerShadowPaint is
   * rendered.
   */
  init {
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Clipping comes first so the square corners of the background rect and of the marker are cut
    // to the pill shape.
    canvas.clipPath(bgPath)

    canvas.drawRect(backgroundRect, backgroundPaint)
    canvas.drawRoundRect(backgroundBorderRect, halfHeight, halfHeight, innerShadowPaint)

    // A radius of half the band's height gives the band fully rounded ends.
    val targetZoneCornerRadii = (targetZoneRect.bottom - targetZoneRect.top) / 2f
    canvas.drawRoundRect(
      targetZoneRect.rangeFrom(
        rangeDefinition.targetZoneLower,
        rangeDefinition.targetZoneUpper
      ),
      targetZoneCornerRadii, targetZoneCornerRadii, targetZonePaint
    )

    val proZoneCornerRadii = (proZoneRect.bottom - proZoneRect.top) / 2f
    canvas.drawRoundRect(
      proZoneRect.rangeFrom(
        rangeDefinition.proZoneLower,
        rangeDefinition.proZoneUpper
      ),
      proZoneCornerRadii, proZoneCornerRadii, proZonePaint
    )

    // The divider is twice borderWidth wide and centred on the bar.
    if (hasDivider) {
      canvas.drawRect(
        (backgroundBorderRect.centerX() - borderWidth),
        backgroundBorderRect.top,
        (backgroundBorderRect.centerX() + borderWidth),
        backgroundBorderRect.bottom,
        whitePaint
      )
    }

    // The marker is drawn last so it lies above the zones; its position is taken within
    // scoreBarRect.
    canvas.drawRect(rangeDefinition.getScoreIndicatorRect(scoreBarRect, scoreIndicatorWidth), blackPaint)

  }
}

