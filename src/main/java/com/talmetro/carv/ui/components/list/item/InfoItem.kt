/*
 * A clickable row that shows one title string through view binding.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemInfoBinding
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class InfoItem(val titleString: String) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The superclass bind runs first, and the title is set after it.
        super.bind(viewHolder, position)
        viewHolder.apply {
            itemView.let { view ->
                with(ItemInfoBinding.bind(view)) {
                    textviewText.text = titleString
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>) = other is InfoItem

    /**
     * Only the title is compared, so rows with equal text are not rebound.
     */
    override fun hasSameContentAs(other: Item<*>) = other is InfoItem && other.titleString == titleString

    override fun getLayout(): Int {
        return R.layout.item_info
    }
}
