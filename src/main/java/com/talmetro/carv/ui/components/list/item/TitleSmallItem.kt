/*
 * Shows one title string in item_title_small with a given gravity, which defaults to
 * Gravity.START.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.Gravity
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_title_small.view.*

class TitleSmallItem(
    val titleString: String,
    private val gravity: Int = Gravity.START
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.run {
            title_view.text = titleString
            title_view.gravity = gravity
        }
    }

    // Any two TitleSmallItems count as the same slot, so a new title is reported as a content
    // change of that slot rather than as a removal and an insertion.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is TitleSmallItem

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is TitleSmallItem && other.titleString == titleString

    override fun getLayout() = R.layout.item_title_small
}
