/*
 * Renders one day-timeline row of a given RLDCM kind. It fills five text fields and tints a line
 * and a ball marker with a colour chosen from the kind and from whether the row is selected.
 * colorFrom maps the kind and selection pair to a colour resource, and setColor resolves that
 * resource and applies it to both views. For Groupie diffing, every row of this class shares one
 * identity and all fields are compared for content.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.main.activity.dayview.list.RLDCM.CHALLENGE
import com.talmetro.carv.ui.main.activity.dayview.list.RLDCM.DRILL
import com.talmetro.carv.ui.main.activity.dayview.list.RLDCM.LIFT
import com.talmetro.carv.ui.main.activity.dayview.list.RLDCM.MONITOR
import com.talmetro.carv.ui.main.activity.dayview.list.RLDCM.RUN
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * The text fields default to empty strings, so a row built with only a kind and a selection state
 * shows blank texts.
 */
data class DayRLDCMItem(
    private val type: RLDCM,
    private val selected: Boolean,
    private val title: String = "",
    private val subtitle: String = "",
    private val statLabel: String = "",
    private val stat: String = "",
    private val subStat: String = ""
) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        viewHolder.itemView.apply {
            setColor(this, selected)

            findViewById<TextView>(R.id.title_view).text = title
            findViewById<TextView>(R.id.subtitle_view).text = subtitle
            findViewById<TextView>(R.id.stat_label).text = statLabel
            findViewById<TextView>(R.id.stat_value).text = stat
            findViewById<TextView>(R.id.sub_stat).text = subStat
        }
    }

    private fun setColor(v: View, selected: Boolean) {
        // Passing a null theme resolves the colour resource without theme attributes.
        val color = v.resources.getColor(colorFrom(type, selected), null)
        v.findViewById<View>(R.id.line).backgroundTintList = ColorStateList.valueOf(color)
        v.findViewById<ImageView>(R.id.ball).imageTintList = ColorStateList.valueOf(color)
        // SRC_ATOP paints the colour only over the ball image's non-transparent pixels, which
        // keeps its shape.
        v.findViewById<ImageView>(R.id.ball).imageTintMode = PorterDuff.Mode.SRC_ATOP
    }

    @ColorRes
    private fun colorFrom(type: RLDCM, selected: Boolean): Int = (type to selected).let {
        when (it) {
            RUN to false -> R.color.blue_freeski_light
            RUN to true -> R.color.blue06
            LIFT to false -> R.color.grey_lift_deselected
            LIFT to true -> R.color.button_grey
            CHALLENGE to false -> R.color.purple01
            CHALLENGE to true -> R.color.purple05
            DRILL to false -> R.color.yellow02
            DRILL to true -> R.color.medalBronze
            MONITOR to false -> R.color.green02
            MONITOR to true -> R.color.green07
            else -> R.color.black
        }
    }

    /**
     * Any two rows of this class share one identity, so a changed row is rebound in place rather
     * than removed and inserted.
     */
    override fun isSameAs(other: Item<*>) = other is DayRLDCMItem

    /**
     * All displayed fields are compared, so a change to any of them counts as new content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = if (other is DayRLDCMItem) {
        other.type == type
                && other.selected == selected
                && other.title == title
                && other.subtitle == subtitle
                && other.statLabel == statLabel
                && other.stat == stat
                && other.subStat == subStat
    } else {
        // An item of any other class never has the same content.
        false
    }

    override fun getLayout() = R.layout.item_day_rldcm
}
