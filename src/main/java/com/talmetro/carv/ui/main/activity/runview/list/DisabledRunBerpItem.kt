/*
 * Shows a technique row in a disabled state: grey icon and title, a "--" score and a progress bar
 * switched to its disabled look. It uses the same layout resource as the run technique row. Two of
 * these count as the same list item whatever their fields. A rebind is needed only when the
 * data-class equality on icon and title differs.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.Rotary
import com.talmetro.carv.ui.components.berp.BerpProgressBar
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.ui.util.tint
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class DisabledRunBerpItem(@DrawableRes val icon: Int, val title: String): ClickableItem(
) {
    /**
     * Fills in the fixed rotary icon and title; only the argument's type selects this constructor.
     */
    constructor(rotary: Rotary) : this(
        icon = R.drawable.ic_berptyperotary,
        title = "Rotary"
    )

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val itemView = viewHolder.itemView
        itemView.apply {
            val color = color(R.color.grey06)
            itemView.findViewById<ImageView>(R.id.berp_icon).setImageResource(icon)
            itemView.findViewById<ImageView>(R.id.berp_icon).tint(R.color.grey06)
            itemView.findViewById<TextView>(R.id.techniqueTitle).text = title
            itemView.findViewById<TextView>(R.id.techniqueTitle).setTextColor(color)
            itemView.findViewById<TextView>(R.id.techniqueScore).text = "--"
            itemView.findViewById<TextView>(R.id.techniqueScore).setTextColor(color)
            itemView.findViewById<BerpProgressBar>(R.id.berpBar).setDisabled()
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is DisabledRunBerpItem
    }

    /**
     * Data-class equals compares icon and title, so a changed title or icon triggers a rebind of
     * the same row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DisabledRunBerpItem && other == this
    }

    override fun getLayout(): Int {
        return R.layout.item_run_berp
    }
}
