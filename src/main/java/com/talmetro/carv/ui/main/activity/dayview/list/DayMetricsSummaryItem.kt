/*
 * Shows three label/value pairs in one list row. Each Pair's first value becomes a label and its
 * second value becomes a value, written into the left, middle and right cells of a shared layout.
 * The row's equality is the data-class equality of its three pairs, and the Groupie diff callbacks
 * use that equality to decide whether to rebind.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlin.Pair

/**
 * Three label/value cells summarising a day.
 */
data class DayMetricsSummaryItem(
    private val leftItem: Pair<String, String>,
    private val centerItem: Pair<String, String>,
    private val rightItem: Pair<String, String>
) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.apply {
            // Each cell reuses the same label_view and value_view ids, so each lookup goes through
            // the cell view first to reach the right text view.
            findViewById<View>(R.id.left_cell).findViewById<TextView>(R.id.label_view).text = leftItem.first
            findViewById<View>(R.id.left_cell).findViewById<TextView>(R.id.value_view).text = leftItem.second
            findViewById<View>(R.id.middle_cell).findViewById<TextView>(R.id.label_view).text = centerItem.first
            findViewById<View>(R.id.middle_cell).findViewById<TextView>(R.id.value_view).text = centerItem.second
            findViewById<View>(R.id.right_cell).findViewById<TextView>(R.id.label_view).text = rightItem.first
            findViewById<View>(R.id.right_cell).findViewById<TextView>(R.id.value_view).text = rightItem.second
        }
    }

    /**
     * Any two summary items count as the same row, so a new summary replaces the old one in place
     * rather than as a removal and insert.
     */
    override fun isSameAs(other: Item<*>) = other is DayMetricsSummaryItem

    /**
     * Data-class equality compares all three pairs, so a change in any label or value makes the
     * row rebind.
     */
    override fun hasSameContentAs(other: Item<*>) = other is DayMetricsSummaryItem
            && other == this

    override fun getLayout() = R.layout.item_day_metrics_summary
}
