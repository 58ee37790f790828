/*
 * Adds a fixed pixel gap before the first adapter item and after the last one. The gap goes on the
 * top and bottom edges for VERTICAL, or the left and right edges for HORIZONTAL. It is converted
 * from dp once, at construction, and where picks which of the two ends receive it. Every other
 * item gets no offset.
 */
package com.talmetro.carv.ui.components.list.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration.Orientation.HORIZONTAL
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration.Orientation.VERTICAL
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration.Where.Both
import kotlin.math.roundToInt

class InsetDecoration(
    context: Context,
    gapDp: Int = 24,
    val orientation: Orientation = VERTICAL,
    val where: Where = Both
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    /**
     * This is rounded to whole pixels, so the default 24dp at density 2.75 gives 66px. The same
     * value is used for both orientations.
     */
    private val scaledVerticalMargin = (gapDp * density).roundToInt()

    enum class Where {
        Start, End, Both;

        fun shouldInsetStart() = this == Start || this == Both
        fun shouldInsetEnd() = this == End || this == Both
    }

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // With a single item, position 0 is also lastPosition, so that one view can receive both
        // insets.
        val lastPosition = state.itemCount - 1

        when (orientation) {
            VERTICAL -> {
                if (position == 0) {
                    if (where.shouldInsetStart()) {
                        outRect.top = scaledVerticalMargin
                    }
                }
                if (position == lastPosition && where.shouldInsetEnd()) {
                    outRect.bottom = scaledVerticalMargin
                }
            }
            HORIZONTAL -> {
                if (position == 0) {
                    if (where.shouldInsetStart()) {
                        outRect.left = scaledVerticalMargin
                    }
                }
                if (position == lastPosition && where.shouldInsetEnd()) {
                    outRect.right = scaledVerticalMargin
                }
            }
        }
    }

}
