/*
 * Spacer row whose only binding is a background colour.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * bg is a colour resource id that defaults to grey02 and is resolved through the color extension
 * on every bind.
 */
class SpacerItem(
    val bg: Int = R.color.grey02
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setBackgroundColor(viewHolder.itemView.color(bg))
    }

    override fun getLayout(): Int = R.layout.item_spacer
}
