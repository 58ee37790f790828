/*
 * Shows a placeholder card with one button in a Groupie list and calls the constructor's callback
 * when that button is tapped. Any two of these cards count as the same row.
 */
package com.talmetro.carv.ui.components.list.item.activity

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemEmptyRecentActivityCardBinding
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class EmptyRecentActivityCardItem(val onButtonClick: () -> Unit) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ItemEmptyRecentActivityCardBinding.bind(viewHolder.itemView)) {
            buttonAddSampleActivity.setOnSingleClickListener {
                onButtonClick()
            }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is EmptyRecentActivityCardItem

    /**
     * Data-class equality compares only onButtonClick, so a new lambda instance usually compares
     * unequal and causes a rebind.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is EmptyRecentActivityCardItem && other == this

    override fun getLayout(): Int = R.layout.item_empty_recent_activity_card
}
