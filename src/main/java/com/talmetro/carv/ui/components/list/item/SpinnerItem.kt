/*
 * Row that only inflates item_spinner, and bind sets nothing, so the layout alone defines what is
 * shown.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SpinnerItem : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // do nothing
    }

    override fun getLayout(): Int = R.layout.item_spinner
}
