/*
 * Binds a day's counts of runs, drills, challenges and points into the summary row. The points
 * view and its two companion views are shown only when points is non-zero.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import android.view.View

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_day_summary.view.*

class DaySummaryItem (
    private val runNumber: Int,
    private val drills: Int,
    private val challenges: Int,
    private val points: Int,
) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        fun hide(item: View) {
           item.visibility = View.INVISIBLE
        }

        fun show(item: View) {
            item.visibility = View.VISIBLE
        }

        val view = viewHolder.itemView
        // Both branches set visibility because views are recycled and may still be hidden from an
        // earlier bind. INVISIBLE, unlike GONE, keeps the views' space, so the row layout does not
        // shift.
        if (points == 0) {

            hide(view.pointsCount)
            hide(view.pointXp)
            hide(view.equals)
        } else {
            show(view.pointsCount)
            show(view.pointXp)
            show(view.equals)
        }
        // The text is set even when points is 0; it stays hidden.
        view.pointsCount.text = points.toString()
        view.runCountOverview.text = runNumber.toString()
        view.drillCount.text = drills.toString()
        view.challengeCount.text = challenges.toString()

    }

    override fun isSameAs(other: Item<*>) = other is DaySummaryItem

    override fun hasSameContentAs(other: Item<*>) = (other as? DaySummaryItem) == this

    override fun getLayout(): Int {
        return R.layout.item_day_summary
    }
}
