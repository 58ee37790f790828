// Stand-in for batterymeter's BatteryMeterView (library not served): a plain battery shape filled to its charge level.
package eo.view.batterymeter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An upright battery: outline and terminal in [color], filled from the bottom to [chargeLevel]
 * percent in [chargingColor] while charging, [criticalColor] at or below [criticalChargeLevel],
 * else [color]. A null charge level is drawn empty in [unknownColor] with a "?" in
 * [indicatorColor]; charging shows a bolt in [indicatorColor]. Attributes: R.styleable.BatteryMeterView.
 */
class BatteryMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.batteryMeterStyle
) : View(context, attrs, defStyleAttr) {

    enum class Theme { ROUNDED, SHARP }

    var theme: Theme = Theme.ROUNDED
        set(value) { field = value; invalidate() }

    /** 0..100, or null when unknown. */
    var chargeLevel: Int? = null
        set(value) { field = value?.coerceIn(0, 100); invalidate() }

    var isCharging: Boolean = false
        set(value) { field = value; invalidate() }

    var criticalChargeLevel: Int? = null
        set(value) { field = value; invalidate() }

    var color: Int = Color.BLACK
        set(value) { field = value; invalidate() }

    var chargingColor: Int? = null
        set(value) { field = value; invalidate() }

    var criticalColor: Int? = null
        set(value) { field = value; invalidate() }

    var unknownColor: Int? = null
        set(value) { field = value; invalidate() }

    var indicatorColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val body = RectF()
    private val terminal = RectF()
    private val level = RectF()
    private val bolt = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BatteryMeterView, defStyleAttr, R.style.Widget_BatteryMeter)
        try {
            theme = if (a.getInt(R.styleable.BatteryMeterView_batteryMeterTheme, 0) == 1) Theme.SHARP else Theme.ROUNDED
            if (a.hasValue(R.styleable.BatteryMeterView_batteryMeterChargeLevel)) {
                chargeLevel = a.getInt(R.styleable.BatteryMeterView_batteryMeterChargeLevel, 0)
            }
            isCharging = a.getBoolean(R.styleable.BatteryMeterView_batteryMeterIsCharging, false)
            if (a.hasValue(R.styleable.BatteryMeterView_batteryMeterCriticalChargeLevel)) {
                criticalChargeLevel = a.getInt(R.styleable.BatteryMeterView_batteryMeterCriticalChargeLevel, 0)
            }
            color = a.getColor(R.styleable.BatteryMeterView_batteryMeterColor, Color.BLACK)
            if (a.hasValue(R.styleable.BatteryMeterView_batteryMeterChargingColor)) {
                chargingColor = a.getColor(R.styleable.BatteryMeterView_batteryMeterChargingColor, color)
            }
            if (a.hasValue(R.styleable.BatteryMeterView_batteryMeterCriticalColor)) {
                criticalColor = a.getColor(R.styleable.BatteryMeterView_batteryMeterCriticalColor, color)
            }
            if (a.hasValue(R.styleable.BatteryMeterView_batteryMeterUnknownColor)) {
                unknownColor = a.getColor(R.styleable.BatteryMeterView_batteryMeterUnknownColor, color)
            }
            indicatorColor = a.getColor(R.styleable.BatteryMeterView_batteryMeterIndicatorColor, Color.WHITE)
        } finally {
            a.recycle()
        }
    }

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
        val radius = if (theme == Theme.ROUNDED) bodyWidth * 0.15f else 0f

        val level = chargeLevel
        val outlineColor = if (level == null) unknownColor ?: color else color
        outlinePaint.color = outlineColor
        outlinePaint.strokeWidth = stroke
        fillPaint.color = outlineColor
        canvas.drawRoundRect(body, radius, radius, outlinePaint)
        canvas.drawRect(terminal, fillPaint)

        indicatorPaint.color = indicatorColor
        if (level == null) {
            indicatorPaint.textSize = body.height() / 2f
            canvas.drawText("?", body.centerX(), body.centerY() - (indicatorPaint.descent() + indicatorPaint.ascent()) / 2f, indicatorPaint)
            return
        }

        val critical = criticalChargeLevel
        fillPaint.color = when {
            isCharging -> chargingColor ?: color
            critical != null && level <= critical -> criticalColor ?: color
            else -> color
        }
        val inner = stroke * 1.5f
        val innerTop = body.top + inner
        val innerBottom = body.bottom - inner
        this.level.set(body.left + inner, innerBottom - (innerBottom - innerTop) * level / 100f, body.right - inner, innerBottom)
        canvas.drawRect(this.level, fillPaint)

        if (isCharging) {
            val cx = body.centerX()
            val cy = body.centerY()
            val bw = body.width() * 0.3f
            val bh = body.height() * 0.3f
            bolt.reset()
            bolt.moveTo(cx + bw * 0.2f, cy - bh)
            bolt.lineTo(cx - bw, cy + bh * 0.15f)
            bolt.lineTo(cx, cy + bh * 0.15f)
            bolt.lineTo(cx - bw * 0.2f, cy + bh)
            bolt.lineTo(cx + bw, cy - bh * 0.15f)
            bolt.lineTo(cx, cy - bh * 0.15f)
            bolt.close()
            canvas.drawPath(bolt, indicatorPaint)
        }
    }
}
