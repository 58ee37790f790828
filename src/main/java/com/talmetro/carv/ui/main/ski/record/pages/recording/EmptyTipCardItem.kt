/*
 * Shows an empty-state tip card in a Groupie list. It puts the constructor's title and text into
 * the card's two text views, then re-measures the card.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTipEmptyBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EmptyTipCardItem(
    val title: String,
    val text: String
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with (ItemTipEmptyBinding.bind(viewHolder.itemView)) {
            emptyCardTitle.text = title
            emptyCardText.text = text
            // Posts a re-measure at the card's current width with unbounded height, so the height
            // can follow the new text.
            measureAndLayout(root)
        }
    }

    /**
     * Any two EmptyTipCardItems count as the same item, so hasSameContentAs alone decides whether
     * to rebind.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is EmptyTipCardItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is EmptyTipCardItem -> other.title == title && other.text == text
            else -> false
        }
    }

    override fun getLayout(): Int = R.layout.item_tip_empty
}
