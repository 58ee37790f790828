/*
 * A Groupie list row for the target-zone legend that fills its background with bg and colors the
 * target zone, pro zone and subtitle text with textColor, both color resource ids resolved through
 * the row's root view at bind time.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTargetZoneBinding
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

@Deprecated(message = "will be soon replaced by PersonalizedTargetZoneLegendItem")
class TargetZoneLegendItem(
    val bg: Int = R.color.grey02,
    val textColor: Int = R.color.button_grey
) : Item() {

    /**
     * Every instance returns its layout id as its item id, and isSameAs and hasSameContentAs
     * accept any other instance, so the list diff sees one row whose content never changes, even
     * when bg or textColor differ.
     */
    override fun getId(): Long {
        return layout.toLong()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val vb = ItemTargetZoneBinding.bind(viewHolder.itemView)
        with(vb) {
            root.setBackgroundColor(root.color(bg))
            val color = root.color(textColor)
            targetZoneText.setTextColor(color)
            proZoneText.setTextColor(color)
            subtitle.setTextColor(color)
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is TargetZoneLegendItem
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is TargetZoneLegendItem
    override fun getLayout(): Int {
        return R.layout.item_target_zone
    }
}
