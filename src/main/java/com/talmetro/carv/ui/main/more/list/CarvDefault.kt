/*
 * Row for the default setup state. A tap runs the supplied callback, and the row counts as the
 * same item only as another CarvDefault.
 */
package com.talmetro.carv.ui.main.more.list

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CarvDefault(val onClick: () -> Unit = {}) : CarvStateCell() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnSingleClickListener {
            onClick()
        }
    }

    // This overrides the parent's match-any-state-cell rule, so replacing this row with a
    // different state cell is diffed as a new item.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CarvDefault
    }

    override fun getLayout(): Int = R.layout.carv_setup_item_default
}
