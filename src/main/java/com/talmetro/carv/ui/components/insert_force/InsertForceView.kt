/*
 * Draws an insert image and overlays one coloured circle per sensor from a Mapping, each coloured
 * by the latest force reading. setMapping builds a MappingNormalizer, computes circle positions
 * and asks for a new layout so the width follows the sensor layout's aspect ratio. onDraw maps
 * drawable coordinates onto the view, clips the circles to the vector's "clip" path and then draws
 * the "path" outline over them. An image must be set before a mapping is set or the view is
 * resized, because normalise reads the drawable's intrinsic height.
 */
package com.talmetro.carv.ui.components.insert_force

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.talmetro.carv.proto.data.Mapping
import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable

class InsertForceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(0)
    private val debugTextPaint = Paint().apply {
        color = Color.BLACK
    }
    private var vector: VectorMasterDrawable? = null

    private var colors: List<Int>? = null
    private val forceColorCalculator = ForceColorCalculator(context)

    /**
     * Starts with an empty Mapping, so hasMapping is false and onMeasure keeps the width it is
     * given until setMapping runs.
     */
    private var mappingNormalizer = MappingNormalizer(Mapping())

    private var points: List<MappingNormalizer.Point>? = null
    private var normalizedRadius: Float = 0f

    private var debug: Boolean = false

    /**
     * The drawable is kept so onDraw can look up its named "clip" and "path" models.
     */
    fun setInsertImage(@DrawableRes resId: Int) {
        vector = VectorMasterDrawable(context, resId).also {
            setImageDrawable(it)
        }
    }

    /**
     * Points are recomputed before requestLayout so that onMeasure sees the new ratio; devMode
     * disables clipping and labels each circle with its index.
     */
    fun setMapping(carv: Mapping, devMode: Boolean) {
        mappingNormalizer = MappingNormalizer(carv)
        normalise()
        debug = devMode
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (mappingNormalizer.hasMapping) {
            // Width follows the sensor layout's aspect ratio, e.g. ratio 0.4 and height 500 give
            // width 200.
            setMeasuredDimension((height * mappingNormalizer.ratio).toInt(), height)
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        normalise()
    }

    /**
     * Scaling uses the drawable's intrinsic height rather than the view's, because onDraw applies
     * imageMatrix to map drawable space onto the view.
     */
    private fun normalise() {
        if (mappingNormalizer.hasMapping) {
            points = mappingNormalizer.normalizedPoints(drawable.intrinsicHeight)
            normalizedRadius = mappingNormalizer.normalizedRadius(drawable.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this.visibility == VISIBLE) {
            // Clip the circles to the vector's "clip" path.
            // Use saveCount and restoreToCount to revert the clip.
            val count = canvas.saveCount
            canvas.save()
            if (imageMatrix != null) {
                canvas.concat(imageMatrix)
            }
            if (!debug) {
                vector?.getClipPathModelByName("clip")?.let {
                    canvas.clipPath(it.path)
                }
            }

            // Colours are matched to sensors by index, and a sensor with no colour yet is drawn
            // white.
            points?.forEachIndexed { i, (x, y, radius) ->
                circlePaint.color = colors?.getOrNull(i) ?: Color.WHITE
                // Each centre is shifted by half of the first sensor's scaled size.
                val xr = x + normalizedRadius
                val yr = y + normalizedRadius
                canvas.drawCircle(xr, yr, radius, circlePaint)
                if (debug) {
                    canvas.drawText(i.toString(), xr, yr, debugTextPaint)
                }
            }

            // The outline is drawn after the circles so that it covers their edges.
            vector?.getPathModelByName("path")?.let {
                canvas.drawPath(it.path, it.pathPaint)
            }
            // Removes both the matrix and the clip so that later drawing is unaffected.
            canvas.restoreToCount(count)
        }
    }

    /**
     * An empty list is ignored and the previous colours stay.
     */
    fun update(forces: List<Int>) {
        if (forces.isNotEmpty()) {
            colors = forces.map { forceColorCalculator.calculateColor(it) }
            invalidate()
        }
    }
}
