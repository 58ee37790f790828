/*
 * Builds the header sentence that sits above the focus-area cards. When names are given, it joins
 * a prefix string and each name, with the concat string between names and a closing period, bolds
 * each name, and shows the result. When the list is empty, it hides the text view and shows the
 * empty-state layout instead.
 */
package com.talmetro.carv.ui.main.home.item

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemFocusAreaHeaderBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class FocusAreaHeaderItem(
    val context: Context,
    private val areaNames: List<String>): Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemFocusAreaHeaderBinding.bind(viewHolder.itemView)

        if (areaNames.isNotEmpty()) {
            val areaText = SpannableStringBuilder(context.getString(R.string.home_focus_area_where_to_focus))
                .append(" ")

            areaNames.forEachIndexed { index, name ->
                if (index > 0) {
                    areaText.append(" ")
                        .append(context.getString(R.string.home_focus_area_concat_string))
                        .append(" ")
                }
                // Arguments are evaluated left to right, so the start is the length before the
                // name is appended and the end is the length after. For example, a length of 20
                // followed by "Edge" gives a bold span from 20 to 24.
                areaText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    areaText.length,
                    areaText.append(name).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Exclusive-exclusive spans do not grow at their edges, so the period appended here
            // stays unbolded.
            binding.textviewFocusAreas.setText(areaText.append("."))
        }
        // Both visibilities are set on every bind, so a recycled view never keeps the previous
        // state.
        binding.textviewFocusAreas.visibility = if (areaNames.isNotEmpty()) {
            View.VISIBLE
        } else View.GONE
        binding.linearlayoutEmptyHeaderContent.visibility = if (areaNames.isNotEmpty()) {
            View.GONE
        } else View.VISIBLE
    }

    /**
     * Any two headers count as the same item, so a diff updates the header in place.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is FocusAreaHeaderItem
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is FocusAreaHeaderItem && other == this

    override fun getLayout(): Int = R.layout.item_focus_area_header
}
