/*
 * Open row for a selectable option that marks the selection with an icon on the right. bind sets
 * the title, shows or hides rightIcon from data.selected, and picks the font weight and text
 * colour the same way as the left-icon variant.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

// Selectable item that shows its selection icon on the right hand side.
open class SelectableItemRight(
    private val data: SelectableItemData
) : ClickableItem() {
    override fun getLayout(): Int = R.layout.item_selectable_right

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.selectable_item_right_title).apply {
                text = data.title
                // Looked up on itemView because an unqualified findViewById inside this apply
                // would search the TextView.
                viewHolder.itemView.findViewById<ImageView>(R.id.rightIcon)
                    .visibility = if (data.selected) View.VISIBLE else View.INVISIBLE
                typeface = ResourcesCompat.getFont(
                    viewHolder.itemView.context,
                    if (data.bold) R.font.gilroy_600_semibold else R.font.gilroy_500_medium
                )
                setTextColor(
                    if (data.selected) {
                        viewHolder.itemView.resources.getColor(R.color.grey10, null)
                    } else {
                        viewHolder.itemView.resources.getColor(R.color.button_grey, null)
                    }
                )
            }
        }
    }

    /**
     * Identity ignores data, and hasSameContentAs decides whether a matching row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SelectableItemRight
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SelectableItemRight && other.data == data
    }
}
