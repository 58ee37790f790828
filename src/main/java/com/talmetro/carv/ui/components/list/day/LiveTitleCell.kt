/*
 * A data-class row showing a run's date, location and duration. An empty location or duration is
 * hidden.
 */
package com.talmetro.carv.ui.components.list.day

import android.view.View

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.live_run_title_cell.view.*

data class LiveTitleCell(
    val date: String,
    val location: String,
    val duration: String
) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Runs the parent's binding before setting this cell's fields.
        super.bind(viewHolder, position)
        viewHolder.itemView.apply {
            dateView.text = date
            locationView.text = location
            durationView.text = duration
            // GONE hides an empty field and takes it out of the layout, so it leaves no blank gap.
            locationView.visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
            durationView.visibility = if (duration.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is LiveTitleCell

    // Any two cells are the same row. Content is compared with data-class equality over date,
    // location and duration.
    override fun hasSameContentAs(other: Item<*>): Boolean = other is LiveTitleCell && other == this

    override fun getLayout(): Int = R.layout.live_run_title_cell
}
