/*
 * Shows a mode introduction card in a Groupie list, filling a title view and a text view from the
 * constructor values.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemModeIntroCardBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ModeIntroCardItem(
    val title: String? = "",
    val text: String? = ""
) : Item() {

    /**
     * Both values may be null, and nulls go straight to the views.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) =
        with(ItemModeIntroCardBinding.bind(viewHolder.itemView)) {
            modeTitle.text = title
            modeText.text = text
        }

    /**
     * Every ModeIntroCardItem matches every other one, so a change in title or text rebinds the
     * card in place.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is ModeIntroCardItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is ModeIntroCardItem -> other.title == title && other.text == text
            else -> false
        }
    }

    override fun getLayout(): Int = R.layout.item_mode_intro_card
}
