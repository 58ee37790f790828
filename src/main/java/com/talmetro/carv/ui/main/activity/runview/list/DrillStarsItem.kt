/*
 * Shows a drill name with a three-star rating as a Groupie list row. bind fills the first one, two
 * or three star images with the "on" icon for Stars.ONE, TWO or THREE and greys the rest, while
 * null or any other Stars value greys all three. Identity is based on type alone: every instance
 * reports the same id and matches any other DrillStarsItem. The name and stars are then compared
 * through data-class equality to decide whether the row needs rebinding.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.widget.ImageView
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Stars
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class DrillStarsItem(
    private val name: String,
    private val stars: Stars?,
) : Item() {

    /**
     * Uses the layout resource id, so every DrillStarsItem reports the same id.
     */
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.name_view).text = name
            // Each branch sets all three images, because a recycled view may still show the
            // previous row's stars.
            when(stars) {
                Stars.ONE -> {
                    findViewById<ImageView>(R.id.star1).setImageResource(R.drawable.ic_star_on)
                    findViewById<ImageView>(R.id.star2).setImageResource(R.drawable.ic_star_off_grey)
                    findViewById<ImageView>(R.id.star3).setImageResource(R.drawable.ic_star_off_grey)
                }
                Stars.TWO -> {
                    findViewById<ImageView>(R.id.star1).setImageResource(R.drawable.ic_star_on)
                    findViewById<ImageView>(R.id.star2).setImageResource(R.drawable.ic_star_on)
                    findViewById<ImageView>(R.id.star3).setImageResource(R.drawable.ic_star_off_grey)
                }
                Stars.THREE -> {
                    findViewById<ImageView>(R.id.star1).setImageResource(R.drawable.ic_star_on)
                    findViewById<ImageView>(R.id.star2).setImageResource(R.drawable.ic_star_on)
                    findViewById<ImageView>(R.id.star3).setImageResource(R.drawable.ic_star_on)
                }
                else -> {
                    findViewById<ImageView>(R.id.star1).setImageResource(R.drawable.ic_star_off_grey)
                    findViewById<ImageView>(R.id.star2).setImageResource(R.drawable.ic_star_off_grey)
                    findViewById<ImageView>(R.id.star3).setImageResource(R.drawable.ic_star_off_grey)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_drill_stars

    /**
     * Any two drill-star rows count as the same item whatever their name or rating, so a change
     * shows up as a content change rather than a remove and insert.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is DrillStarsItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other !is DrillStarsItem) return false
        // Data-class equality compares name and stars, so the row rebinds only when either
        // differs.
        return other == this
    }

}
