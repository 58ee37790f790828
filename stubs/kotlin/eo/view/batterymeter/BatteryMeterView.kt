// Stand-in for batterymeter's BatteryMeterView (library not served): a plain battery shape filled to its charge level.
package eo.view.batterymeter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An upright black battery: outline and terminal, filled from the bottom to [chargeLevel] percent.
 * A null charge level is drawn empty with a white "?".
 */
class BatteryMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.batteryMeterStyle
) : View(context, attrs, defStyleAttr) {

    /** 0..100, or null when unknown. */
    var chargeLevel: Int? = null
        set(value) { field = value?.coerceIn(0, 100); invalidate() }

    /**
     * Colours are fixed here, with black outline, terminal and fill and a white "?", and the attrs
     * passed in reach only View, whereas the library's view reads its colours and charge level
     * from XML attributes.
     */
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.BLACK }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.BLACK }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }
    private val body = RectF()
    private val terminal = RectF()
    private val level = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val size = resources.getDimensionPixelSize(R.dimen.battery_meter_intrinsic_size)
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return

        // Body half as wide as tall, centred; terminal on top a third of the body's width.
        val bodyHeight = h * 0.9f
        val bodyWidth = minOf(w, bodyHeight / 2f)
        val left = paddingLeft + (w - bodyWidth) / 2f
        val top = paddingTop + h - bodyHeight
        val stroke = bodyWidth * 0.1f
        body.set(left + stroke / 2f, top + stroke / 2f, left + bodyWidth - stroke / 2f, paddingTop + h - stroke / 2f)
        terminal.set(left + bodyWidth / 3f, paddingTop.toFloat(), left + bodyWidth * 2f / 3f, top)
        val radius = bodyWidth * 0.15f

        outlinePaint.strokeWidth = stroke
        canvas.drawRoundRect(body, radius, radius, outlinePaint)
        canvas.drawRect(terminal, fillPaint)

        val level = chargeLevel
        if (level == null) {
            indicatorPaint.textSize = body.height() / 2f
            canvas.drawText("?", body.centerX(), body.centerY() - (indicatorPaint.descent() + indicatorPaint.ascent()) / 2f, indicatorPaint)
            return
        }

        val inner = stroke * 1.5f
        val innerTop = body.top + inner
        val innerBottom = body.bottom - inner
        this.level.set(body.left + inner, innerBottom - (innerBottom - innerTop) * level / 100f, body.right - inner, innerBottom)
        canvas.drawRect(this.level, fillPaint)
    }
}
