/*
 * Draws a divider drawable over the list, just below each attached child. Each line runs from the
 * parent's left padding plus a dp-converted inset to its right padding. The view at the last
 * adapter position gets a full-width line with no inset. R.drawable.line_divider is used when no
 * drawable resource is given.
 */
package com.talmetro.carv.ui.components.list.decoration

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import kotlin.math.roundToInt

class InsetDividerDecoration(
    context: Context,
    @DrawableRes val drawable: Int? = null,
    lineInsetDp: Int = 0
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val scaledInset = (lineInsetDp * density).roundToInt()
    private val divider = ContextCompat.getDrawable(context, drawable ?: R.drawable.line_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val itemCount = state.itemCount

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The last item's line spans the full width
            val startX = if (parent.getChildAdapterPosition(child) == itemCount - 1) parent.paddingLeft else parent.paddingLeft + scaledInset
            val endX = parent.width - parent.paddingRight
            // Adding bottomMargin and translationY keeps the line under the child while the child
            // moves during animations.
            val y = child.bottom + params.bottomMargin + child.translationY
            val bottom = y + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(startX, y.roundToInt(), endX, bottom.roundToInt())
            // Maps the child's 0–1 alpha onto the drawable's 0–255 range, so a fading item fades
            // its line as well.
            divider?.alpha = (child.alpha * 255).roundToInt()
            divider?.draw(c)
        }
    }
}
