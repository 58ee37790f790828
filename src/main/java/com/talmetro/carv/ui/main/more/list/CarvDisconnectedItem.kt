/*
 * Row for the disconnected setup state. A single tap runs the callback given at construction, and
 * it matches only another CarvDisconnectedItem when diffed.
 */
package com.talmetro.carv.ui.main.more.list

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CarvDisconnectedItem(val onClick: () -> Unit = {}) : CarvStateCell() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnSingleClickListener {
            onClick()
        }
    }

    // Because only the same class matches, moving from disconnected to another state swaps the row
    // instead of updating it in place.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CarvDisconnectedItem
    }

    override fun getLayout(): Int = R.layout.carv_setup_disconnected
}
