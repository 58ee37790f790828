/*
 * Shows a run metric's name and value in one configurable colour, with the name in bold. unbind
 * puts back the default grey colours and medium font, so a recycled view does not carry this
 * item's styling into another row. For list diffing, any two ColoredRunMetricItems count as the
 * same item, and only the parent's content check plus textColor decides whether a rebind is
 * needed.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ColoredRunMetricItem(
    name: String?,
    value: String?,
    @DrawableRes iconRes: Int? = null,
    @ColorRes val textColor: Int = R.color.grey_berp_score
) : RunMetricItem(name, value, iconRes) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.apply {
            itemView.findViewById<TextView>(R.id.metric_item_text).text = name
            itemView.findViewById<TextView>(R.id.metric_value_text).text = value
            val color = color(textColor)
            itemView.findViewById<TextView>(R.id.metric_item_text).setTextColor(color)
            itemView.findViewById<TextView>(R.id.metric_value_text).setTextColor(color)
            itemView.findViewById<TextView>(R.id.metric_item_text).typeface = ResourcesCompat.getFont(context, R.font.gilroy_700_bold)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        val itemView = viewHolder.itemView
        itemView.apply {
            itemView.findViewById<TextView>(R.id.metric_item_text).run {
                setTextColor(itemView.color(R.color.button_grey))
            }
            itemView.findViewById<TextView>(R.id.metric_value_text).setTextColor(itemView.color(R.color.grey_berp_score))

            itemView.findViewById<TextView>(R.id.metric_item_text).typeface = ResourcesCompat.getFont(context, R.font.gilroy_500_medium)
        }
    }

    /**
     * Identity ignores name and value, so a changed metric is seen as a content change of the same
     * row rather than a new row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ColoredRunMetricItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return super.hasSameContentAs(other) && other is ColoredRunMetricItem && other.textColor == this.textColor
    }

}
