/*
 * Row for the searching setup state. A tap calls the supplied callback, and the diff treats only
 * another CarvSearchingItem as the same row.
 */
package com.talmetro.carv.ui.main.more.list

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CarvSearchingItem(val onClick: () -> Unit = {}) : CarvStateCell() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnSingleClickListener { onClick() }
    }

    // This is stricter than CarvStateCell, whose check accepts every state cell, so a state change
    // replaces this row.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CarvSearchingItem
    }

    override fun getLayout(): Int = R.layout.carv_setup_searching
}
