/*
 * Adds offsets only around items that opted in. insetItem and the inset extension functions store
 * a flag and a padding Rect in a Groupie item's extras. getItemOffsets later reads them back
 * through the view's GroupieViewHolder. Views without the flag leave outRect as it was passed in.
 */
package com.talmetro.carv.ui.components.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.Item as ExtensionsItem

/**
 * [RecyclerView.ItemDecoration] for groupie where the behavior is opt-in on a per-item basis using [Item.getExtras].
 *
 * The intended usage is to insert padding around a subset of items.
 */
class OptInItemInset : RecyclerView.ItemDecoration() {
	companion object {
		const val INSET_KEY = "OptInItemInset_inset"
		const val PADDING_KEY = "OptInItemInset_padding"

		/**
		 * Opt-in an [item] to appear inset.
		 */
		fun insetItem(item: Item<*>, padding: Rect) {
			item.extras[INSET_KEY] = true
			item.extras[PADDING_KEY] = padding
		}
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		if (!view.isInset(parent)) {
			return
		}

		// Rect.set copies the four values, so the Rect kept in the extras is not changed by
		// RecyclerView.
		outRect.set(view.getPadding(parent))
	}

	private fun View.isInset(parent: RecyclerView): Boolean {
		val holder = parent.getChildViewHolder(this) as? GroupieViewHolder

		// A holder that is not a GroupieViewHolder, or extras without a Boolean under the key,
		// counts as not inset.
		return (holder?.extras?.get(INSET_KEY) as? Boolean) ?: false
	}

	private fun View.getPadding(parent: RecyclerView): Rect {
		val holder = parent.getChildViewHolder(this) as? GroupieViewHolder

		return (holder?.extras?.get(PADDING_KEY) as? Rect) ?: Rect()
	}
}

fun <VS : GroupieViewHolder> Item<VS>.inset(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) = this.also {
    OptInItemInset.insetItem(this, Rect(left, top, right, bottom))
}

fun ExtensionsItem.insetAll(size: Int = 0) = inset(size, size, size, size)
fun ExtensionsItem.insetVertical(size: Int = 0) = inset(0, size, 0, size)
fun ExtensionsItem.insetHorizontal(size: Int = 0) = inset(size, 0, size, 0)
/**
 * For example, size 16 gives Rect(16, 16, 16, 0), which insets left, top and right but leaves no
 * bottom gap.
 */
fun ExtensionsItem.insetLTR(size: Int = 0) = inset(size, size, size, 0)
fun ExtensionsItem.insetLRB(size: Int = 0) = inset(size, 0, size, size)
fun ExtensionsItem.inset(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) = this.also {
    OptInItemInset.insetItem(this, Rect(left, top, right, bottom))
}

fun <VS : GroupieViewHolder> Item<VS>.inset(padding: Rect) = this.also {
    OptInItemInset.insetItem(this, padding)
}
