/*
 * A Groupie list row that shows a label above a button holding the current value text. The button
 * text is grey or black depending on selected, and a tap on it calls onClick. A clear button is
 * shown only when onClear is supplied.
 */
package com.talmetro.carv.ui.main.leaderboard.filter.item

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.greyOrBlackDependingOn
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.visibleIf
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_leaderboard_filter_button_wide.view.*

open class FilterButtonWideItem(
    private val label: String,
    private val text: String = "",
    private val selected: Boolean,
    private val onClear: (() -> Unit)? = null,
    private val onClick: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            title.text = label
            button.text = text
            button.setTextColor(greyOrBlackDependingOn(selected))
            button.setOnSingleClickListener { onClick() }
            // With no onClear the clear button is hidden, so only rows built with a clear action
            // offer one.
            clearButton.visibility = visibleIf(onClear != null)
            onClear?.let { clear -> clearButton.setOnSingleClickListener { clear() } }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Identity is decided by label alone, so a rebuilt row with the same label but new text
        // counts as the same item.
        return other is FilterButtonWideItem && other.label == label
    }

    override fun getLayout(): Int = R.layout.item_leaderboard_filter_button_wide
}
