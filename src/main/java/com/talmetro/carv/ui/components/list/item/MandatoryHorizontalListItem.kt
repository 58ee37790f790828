/*
 * Horizontal list row for a required value: a missing subtitle is replaced by the text "Not Set"
 * and the right-hand text turns red. The constructor builds the ListItemData passed to
 * BaseHorizontalListItem. bind colours textRight after the base binding, and unbind restores blue
 * so that a reused view does not keep the red.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.decoration.OptInItemDecoration
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class MandatoryHorizontalListItem(
    title: String?,
    subtitle: String? = null,
    chevron: Boolean = false,
    data: Any? = null,
    private val notSet: Boolean = subtitle == null
) : BaseHorizontalListItem(
    ListItemData(
        title ?: "",
        if (notSet) "Not Set" else subtitle,
        chevron,
        true,
        data = data,
    )
) {
    override fun getLayout(): Int = R.layout.item_list_horizontal

    init {
        OptInItemDecoration.hasLine(this)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        // Example: MandatoryHorizontalListItem("Plate") leaves subtitle null, so notSet is true,
        // the subtitle becomes "Not Set" and textRight gets red05.
        val color = if (notSet) R.color.red05 else R.color.blue05

        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.textRight).setTextColor(context.getColor(color))
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        viewHolder.itemView.apply {
            val color = context.getColor(R.color.blue05)
            findViewById<TextView>(R.id.textRight).setTextColor(color)
        }
    }

    /**
     * Any two instances count as the same row, and hasSameContentAs then compares the inherited
     * data and notSet.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is MandatoryHorizontalListItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is MandatoryHorizontalListItem
                && other.data == this.data
                && other.notSet == this.notSet
    }
}
