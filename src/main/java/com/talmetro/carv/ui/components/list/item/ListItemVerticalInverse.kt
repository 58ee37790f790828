/*
 * Binds a ListItemData into the item_list_vertical layout: the title and subtitle go into their
 * text views, and the chevron is shown or removed, after bind first defers to ClickableItem.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ListItemVerticalInverse(
    val data: ListItemData
) : ClickableItem() {

    /**
     * The id comes from the layout resource, so every instance of this class reports the same id.
     */
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.title).apply {
                text = data.title
            }
            findViewById<TextView>(R.id.subtitle).apply {
                text = data.subtitle
            }
            findViewById<ImageView>(R.id.chevron).apply {
                // GONE rather than INVISIBLE, so a hidden chevron takes no space in the row.
                visibility = if (data.showChevron) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_list_vertical
    }

    /**
     * Content matches only another ListItemVerticalInverse whose data is equal, and that result
     * decides whether a diff rebinds the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ListItemVerticalInverse && other.data == data
    }
}
