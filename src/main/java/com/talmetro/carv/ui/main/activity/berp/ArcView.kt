/*
 * Draws four force arcs, one for each ski in each turn direction, and four white separator lines
 * over them. updateValues stores the series and computes one min/max range shared by all four.
 * layout then builds an Arc for each series from the view size, that range, the stored list, the
 * shared color calculator and the debug flag. onDraw only paints those prebuilt Arcs. Because the
 * Arcs are built in layout, a new range reaches the screen only after the next layout pass.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.insert_force.ForceColorCalculator

class ArcView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Passed to each Arc when it is built, so a change shows only after the next layout.
     */
    var debug = false

    /**
     * One calculator is shared by all four arcs.
     */
    private val forceColor = ForceColorCalculator(context)

    private val strokeWidthPx: Float by lazy {
        resources.getDimension(R.dimen.dp10)
    }

    // Sample values shown in the layout editor preview
    private val dummyData = generateSequence(0.0) { it + 0.01 }.take(100).toList()

    /**
     * In edit mode each series starts with 100 values stepping by 0.01 from 0.0, so the preview
     * has something to draw.
     */
    private var leftTurnLeftSki = if (isInEditMode) dummyData else emptyList()
    private var leftTurnRightSki = if (isInEditMode) dummyData else emptyList()
    private var rightTurnLeftSki = if (isInEditMode) dummyData else emptyList()
    private var rightTurnRightSki =if (isInEditMode) dummyData else emptyList()

    /**
     * Default range 0.0 to 1.0 until updateValues first runs.
     */
    private var max = 1.0
    private var min = 0.0

    /**
     * Start and end points of a line, in view pixels.
     */
    data class Line(val sx: Float, val sy: Float, val ex: Float, val ey: Float)

    private val seperatorPaint = Paint().apply {
        /**
         * Half the stroke width of the arcs.
         */
        strokeWidth = strokeWidthPx / 2
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    /**
     * Built from the size at first use and never rebuilt, so a later size change keeps these
     * lines. On each side, lines run from the edge at 25% and 75% height to a point at mid height,
     * 30% in from the edge. For a 200x100 view the first line goes from (0,25) to (60,50).
     */
    private val seperators: List<Line> by lazy {
        listOf(
            Line(0F, height * 0.25F, width * 0.3F, height * 0.5F),
            Line(0F, height * 0.75F, width * 0.3F, height * 0.5F),
            Line(width.toFloat(), height * 0.25F, width * 0.7F, height * 0.5F),
            Line(width.toFloat(), height * 0.75F, width * 0.7F, height.toFloat() * 0.5F)
        )
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun updateValues(
        leftTurnLeftSki: List<Double>? = emptyList(),
        leftTurnRightSki: List<Double>? = emptyList(),
        rightTurnLeftSki: List<Double>? = emptyList(),
        rightTurnRightSki: List<Double>? = emptyList()
    ) {
        // An empty series counts as 0.0, so min and max always take 0.0 into account. For
        // example, [0.2,0.5] plus three empty lists gives min 0.0 and max 0.5.
        fun Iterable<Double>?.maxOr0(): Double = this?.maxOrNull() ?: 0.0

        fun Iterable<Double>?.minOr0(): Double = this?.minOrNull() ?: 0.0

        // A null argument keeps that series as it is, while the default empty list clears it.
        leftTurnLeftSki?.let { this.leftTurnLeftSki = it }
        leftTurnRightSki?.let { this.leftTurnRightSki = it }
        rightTurnLeftSki?.let { this.rightTurnLeftSki = it }
        rightTurnRightSki?.let { this.rightTurnRightSki = it }
        // The range reads the stored lists, so a series kept by a null argument still counts
        // with its old data.
        max = listOf(
            this.leftTurnLeftSki.maxOr0(),
            this.leftTurnRightSki.maxOr0(),
            this.rightTurnLeftSki.maxOr0(),
            this.rightTurnRightSki.maxOr0()
        ).maxOr0()
        min = listOf(
            this.leftTurnLeftSki.minOr0(),
            this.leftTurnRightSki.minOr0(),
            this.rightTurnLeftSki.minOr0(),
            this.rightTurnRightSki.minOr0()
        ).minOr0()
    }

    private lateinit var leftTurnLeftSkiArc: Arc
    private lateinit var leftTurnRightSkiArc: Arc
    private lateinit var rightTurnLeftSkiArc: Arc
    private lateinit var rightTurnRightSkiArc: Arc

    /**
     * Overrides layout itself, so all four Arcs are rebuilt with the current size and range each
     * time the view is laid out.
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        leftTurnLeftSkiArc =
            Arc(
                context,
                ArcType.LeftTurnLeftSki,
                width,
                height,
                strokeWidthPx,
                min,
                max,
                leftTurnLeftSki,
                forceColor,
                debug
            )
        leftTurnRightSkiArc =
            Arc(
                context,
                ArcType.LeftTurnRightSki,
                width,
                height,
                strokeWidthPx,
                min,
                max,
                leftTurnRightSki,
                forceColor,
                debug
            )
        rightTurnLeftSkiArc =
            Arc(
                context,
                ArcType.RightTurnLeftSki,
                width,
                height,
                strokeWidthPx,
                min,
                max,
                rightTurnLeftSki,
                forceColor,
                debug
            )
        rightTurnRightSkiArc =
            Arc(
                context,
                ArcType.RightTurnRightSki,
                width,
                height,
                strokeWidthPx,
                min,
                max,
                rightTurnRightSki,
                forceColor,
                debug
            )
    }

    /**
     * The Arcs are lateinit, so drawing before layout has run throws. Later draws paint over
     * earlier ones, and the separators come last so they sit on top of the arcs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        leftTurnLeftSkiArc.onDraw(canvas)
        leftTurnRightSkiArc.onDraw(canvas)
        rightTurnRightSkiArc.onDraw(canvas)
        rightTurnLeftSkiArc.onDraw(canvas)
        seperators.forEach {
            canvas.drawLine(it.sx, it.sy, it.ex, it.ey, seperatorPaint)
        }
    }
}
