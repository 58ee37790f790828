/*
 * Binds a day's date, location and run count into the title row. When autogenName is true, it
 * shows a callout and makes the whole row call onClick.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_day_title.view.*

data class DayTitleItem(
    private val dateString: String,
    private val noOfRuns: Int,
    private val location: String,
    private val autogenName: Boolean = true,
    private val onClick: () -> Unit
) : ClickableItem() {


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val view = viewHolder.itemView
        view.dateTitle.text = dateString
        view.locationTitle.text = location
        // The run count is formatted into the no_of_runs string resource.
        view.runsView.text = view.context.getString(R.string.no_of_runs, noOfRuns)

        if (autogenName) {
            view.autogen_name_callout.show()
            // The listener is attached to the whole row, not only the callout.
            view.setOnSingleClickListener {
                onClick()
            }
        } else {
            // GONE removes the callout's space from the layout.
            view.autogen_name_callout.visibility = View.GONE
        }
    }

    override fun isSameAs(other: Item<*>) =
        other is DayTitleItem

    // Only date and location are compared, so a change in run count or autogenName alone does not
    // count as a content change.
    override fun hasSameContentAs(other: Item<*>) =
        other is DayTitleItem && other.dateString == dateString && other.location == location

    override fun getLayout() = R.layout.item_day_title
}
