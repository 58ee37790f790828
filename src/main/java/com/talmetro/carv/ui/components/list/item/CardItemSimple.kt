/*
 * Binds a ListItemData title and subtitle into a simple card layout after ClickableItem's binding.
 * For diffing, any two CardItemSimple instances match, and their data is compared by equality for
 * content. The companion builds cards from a MonitorModeCardModel.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CardItemSimple(
    val data: ListItemData,
) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val rootView = viewHolder.itemView

        rootView.findViewById<TextView>(R.id.titleView).setText(data.title)
        rootView.findViewById<TextView>(R.id.subtitleView).setText(data.subtitle)
    }

    /**
     * Because every CardItemSimple counts as the same item, a change in data leads to a rebind in
     * place rather than a remove and insert.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CardItemSimple
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CardItemSimple && other.data == data
    }

    override fun getLayout(): Int = R.layout.item_list_card_simple

    companion object {
        fun from(monitor: MonitorModeCardModel): CardItemSimple {
            // Only the title and subtitle carry over; any other ListItemData fields take their
            // defaults.
            return CardItemSimple(ListItemData(monitor.title, monitor.subtitle))
        }
    }
}
