/*
 * Shows a titled header row in a Groupie list and toggles the ExpandableGroup that owns it when
 * the row is clicked. The group comes in through setExpandableGroup, and the click handler set in
 * bind uses it, so it must be supplied before the first click.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_expanding_header.view.header_title

class BasicExpandableItem(val title: String): Item(), ExpandableItem {

    /**
     * A lateinit property holds no value until setExpandableGroup runs, so a click before then
     * throws.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            header_title.text = title
            setOnSingleClickListener {
                expandableGroup.onToggleExpanded();
            }
        }
    }

    override fun getLayout() = R.layout.item_expanding_header
}
