/*
 * Static card with no item data, bound to item_what_is_skiiq_card through a generated view
 * binding.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemWhatIsSkiiqCardBinding
import com.xwray.groupie.Item

class WhatIsSkiIqCardItem :
    ClickableBindableItem<ItemWhatIsSkiiqCardBinding>() {
    override fun bind(viewBinding: ItemWhatIsSkiiqCardBinding, position: Int) {
        super.bind(viewBinding, position)
    }

    override fun initializeViewBinding(view: View): ItemWhatIsSkiiqCardBinding {
        return ItemWhatIsSkiiqCardBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean = other is WhatIsSkiIqCardItem

    /**
     * Every instance matches every other in both identity and content, so list updates never
     * report this card as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is WhatIsSkiIqCardItem

    override fun getLayout() = R.layout.item_what_is_skiiq_card
}
