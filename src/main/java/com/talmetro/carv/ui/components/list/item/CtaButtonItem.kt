/*
 * Call-to-action button row: bind wraps the already inflated item view in its generated binding,
 * writes the text into the label and sends single clicks on the root to onClick.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemButtonCtaBinding
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class CtaButtonItem(
        val text: String,
        val onClick: () -> Unit
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemButtonCtaBinding.bind(viewHolder.itemView)
        with(binding) {
            root.setOnSingleClickListener { onClick() }
            textviewText.text = text
        }
    }

    override fun getLayout() = R.layout.item_button_cta
}
