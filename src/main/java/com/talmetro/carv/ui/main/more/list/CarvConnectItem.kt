/*
 * Row for the connected setup state. Tapping it runs the supplied callback, and it is diffed as
 * the same row only against another CarvConnectItem.
 */
package com.talmetro.carv.ui.main.more.list

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CarvConnectItem(val onClick: () -> Unit = {}) : CarvStateCell() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnSingleClickListener {
            onClick()
        }
    }

    // This narrows the parent rule, which matches any state cell, so a change to another state is
    // diffed as a removal plus an insertion.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CarvConnectItem
    }

    override fun getLayout(): Int = R.layout.carv_setup_connected
}
