package com.talmetro.carv.ui.components.list.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.utils.lazyPaint
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt

/**
 * [RecyclerView.ItemDecoration] for groupie where the behavior is opt-in on a per-item basis using [Item.getExtras].
 *
 * The intended usage is to conveniently add line dividers between sets of items.
 */
class OptInItemDecoration(val context: Context, @DrawableRes val drawable: Int? = null) : RecyclerView.ItemDecoration() {
	private val divider = ContextCompat.getDrawable(context, drawable ?: R.drawable.line_divider)
	private val backgroundPaint: Paint by lazyPaint {
		Paint()
	}

	/**
	 * Extras keys are prefixed with the class name so they do not clash with other values stored
	 * in Item.extras.
	 */
	companion object {
		private const val DIVIDER_KEY = "OptInItemDecoration_hasDivider"
		private const val INSET_LEFT_KEY = "OptInItemDecoration_insetLeft"
		private const val INSET_RIGHT_KEY = "OptInItemDecoration_insetRight"
		private const val BACKGROUND_COLOR = "OptInItemDecoration_BackgroundColor"

		/**
		 * Opt-in an [item] to appear with a line divider below it.
		 *
		 * @param insetLeft Pixels to inset from the left of the parent. Does not offset non-zero paddings or margins.
		 * @param insetRight Pixels to inset from the right of the parent. Does not offset non-zero paddings or margins.
		 */
		fun hasLine(item: Item<*>, insetLeft: Int = 0, insetRight: Int = 0) {
			// Calling again overwrites both insets. The flag stays true.
			item.extras[DIVIDER_KEY] = true
			item.extras[INSET_LEFT_KEY] = insetLeft
			item.extras[INSET_RIGHT_KEY] = insetRight
		}

		fun hasBackgroundColor(item: Item<*>, @ColorInt color: Int) {
			item.extras[BACKGROUND_COLOR] = color
		}
	}

	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDrawOver(c, parent, state)

		for (i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)
			// The result is null when the item never opted in or its holder is not a
			// GroupieViewHolder. Comparing with true treats null as no divider.
			if(child.hasDivider(parent) == true) {
				val params = child.layoutParams as RecyclerView.LayoutParams
				// Insets add to the parent padding, e.g. paddingLeft 16 plus insetLeft 8 starts
				// the line at x = 24.
				val startX = parent.paddingLeft + child.insetLeft(parent)
				val endX = parent.width - parent.paddingRight - child.insetRight(parent)
				val y = child.bottom + params.bottomMargin + child.translationY
				val bottom = y + (divider?.intrinsicHeight ?: 0)
				divider?.setBounds(startX, y.roundToInt(), endX, bottom.roundToInt())
				divider?.alpha = (child.alpha * 255).roundToInt()
				divider?.draw(c)
			}
		}
	}

	/**
	 * onDraw paints beneath the item views, so backgrounds sit behind them. Dividers are drawn in
	 * onDrawOver, on top.
	 */
	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		for (i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)

			if (child.hasBackgroundColor(parent)) {
				val params = child.layoutParams as RecyclerView.LayoutParams

				backgroundPaint.color = child.backgroundColor(parent)

				// The background spans the parent's full left-to-right bounds, ignoring padding
				// and insets. Vertically it covers only child top to bottom, excluding margins and
				// translation.
				c.drawRect(
									 parent.left.toFloat(),
									 child.top.toFloat(),
									 parent.right.toFloat(),
									 child.bottom.toFloat(),
									 backgroundPaint
				)
			}
		}
		super.onDraw(c, parent, state)
	}

	private fun View.hasDivider(parent: RecyclerView): Boolean? = getExtra(parent, DIVIDER_KEY)
	private fun View.insetLeft(parent: RecyclerView): Int = getExtra(parent, INSET_LEFT_KEY) ?: 0
	private fun View.insetRight(parent: RecyclerView): Int = getExtra(parent, INSET_RIGHT_KEY) ?: 0
	/**
	 * The cast to T is unchecked because of erasure. Null comes only from a missing key or a
	 * non-Groupie holder.
	 */
	private fun <T> View.getExtra(parent: RecyclerView, dividerKey: String): T? {
		val holder = parent.getChildViewHolder(this) as? GroupieViewHolder
		return holder?.extras?.get(dividerKey) as? T
	}

	private fun View.hasBackgroundColor(parent: RecyclerView) = getExtra<Int?>(parent, BACKGROUND_COLOR) != null
	/**
	 * Called only after hasBackgroundColor returned true for the same child, so the extra is
	 * present.
	 */
	private fun View.backgroundColor(parent: RecyclerView) = getExtra<Int>(parent, BACKGROUND_COLOR)!!
}
