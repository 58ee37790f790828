/*
 * Shows a row with two text strings, bound through view binding to a left and a right text view.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemHorizontalTextBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

data class HorizontalTextItem(val left: String, val right: String) :
    BindableItem<ItemHorizontalTextBinding>() {

    override fun bind(viewBinding: ItemHorizontalTextBinding, position: Int) {
        viewBinding.textviewLeft.text = left
        viewBinding.textviewRight.text = right
    }

    override fun initializeViewBinding(view: View): ItemHorizontalTextBinding {
        return ItemHorizontalTextBinding.bind(view)
    }

    /**
     * Any two HorizontalTextItems count as the same row. Changed text is then a content change of
     * one row, not a removal plus an insert.
     */
    override fun isSameAs(other: Item<*>) = other is HorizontalTextItem

    /**
     * Data-class equality compares both left and right.
     */
    override fun hasSameContentAs(other: Item<*>) = other is HorizontalTextItem && other == this

    override fun getLayout(): Int {
        return R.layout.item_horizontal_text
    }
}
