/*
 * A Groupie list row that shows a title above a nested RecyclerView. Each bind creates a new
 * GroupAdapter and fills it from getItems, and unbind clears the title and detaches that adapter.
 */
package com.talmetro.carv.ui.components.list.ski

import com.talmetro.carv.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_mode_detail_icon_list.view.*

class ModeDetailIconListItem(
    val title: String,
    val getItems: () -> List<Item>,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Because a new adapter is built on every bind, getItems runs again each time and its
        // child items are rebuilt rather than reused.
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        with(viewHolder.itemView) {
            this.titleView.text = this@ModeDetailIconListItem.title
            this.recyclerView.adapter = groupAdapter
            groupAdapter.addAll(getItems())
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        with(viewHolder.itemView) {
            this.titleView.text = ""
            // Setting the adapter to null lets the recycled view drop the previous child items.
            this.recyclerView.adapter = null
        }
    }

    override fun getLayout() = R.layout.item_mode_detail_icon_list
}
