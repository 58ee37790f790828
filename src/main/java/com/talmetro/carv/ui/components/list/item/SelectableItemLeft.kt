/*
 * Row for a selectable option with the selection icon on the left, drawn from SelectableItemData.
 * The icon comes from the getDrawable lambda, which by default builds a radio-button drawable
 * through radioButtonFrom. bind also picks the font weight and text colour from the data.
 */
package com.talmetro.carv.ui.components.list.item

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.util.radioButtonFrom
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

// Selectable item that shows its selection icon on the left hand side.
class SelectableItemLeft(
    private val data: SelectableItemData,
    private val getDrawable: (View, Boolean) -> Drawable? = { view, selected ->
        view.radioButtonFrom(data.selected)
    }
) : ClickableItem() {
    override fun getLayout(): Int = R.layout.item_selectable_left

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.apply {
            findViewById<ImageView>(R.id.selectIcon).apply {
                setImageDrawable(getDrawable(viewHolder.itemView, data.selected))
            }
            findViewById<TextView>(R.id.name).apply {
                text = data.title
                // Semibold when data.bold is set, otherwise medium.
                typeface = ResourcesCompat.getFont(
                    viewHolder.itemView.context,
                    if (data.bold) R.font.gilroy_600_semibold else R.font.gilroy_500_medium
                )
                // Selected rows use grey10 and unselected ones button_grey, and the null theme
                // means colours are read without a theme.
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

    // Any two instances count as the same item, so a diff pairs them by type, and
    // hasSameContentAs, which compares data, decides whether to rebind.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SelectableItemLeft
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SelectableItemLeft && other.data == data
    }
}
