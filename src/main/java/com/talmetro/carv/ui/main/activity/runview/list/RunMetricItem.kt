/*
 * An open list row that shows a name and a value, with an optional trailing icon. bind writes both
 * texts and then either sets the icon or clears it. Diffing treats any two metric rows as the same
 * item and compares only name and value as content. Every instance shares one id, derived from its
 * layout.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

open class RunMetricItem(val name: String?,
                         val value: String?,
                         @DrawableRes val iconRes: Int? = null
) : Item() {

    override fun getId(): Long = layout.toLong()

    override fun getLayout(): Int = R.layout.item_metric_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            this.findViewById<TextView>(R.id.metric_item_text).text = name
            this.findViewById<TextView>(R.id.metric_value_text).text = value
            // A non-null iconRes shows the icon; a null iconRes clears and hides the icon view.
            if (iconRes != null) {
                this.findViewById<ImageView>(R.id.right_icon).setImageDrawable(
                    ResourcesCompat.getDrawable(this.resources, iconRes, null))
                this.findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
            } else {
                // Clearing is needed because a recycled view may still hold the previous item's
                // drawable.
                this.findViewById<ImageView>(R.id.right_icon).setImageDrawable(null)
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                this.findViewById<ImageView>(R.id.right_icon).visibility = View.INVISIBLE
            }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is RunMetricItem

    /**
     * iconRes is not compared, so a change to the icon alone will not rebind the row. Two null
     * names or two null values count as equal.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other is RunMetricItem && other.name == this.name && other.value == this.value) {
            return true
        }
        return false
    }
}
