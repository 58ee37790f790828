/*
 * Shows a header row with three texts: a title, a progress value and a since line. The texts are
 * written into the item_progress_title layout through view binding.
 */
package com.talmetro.carv.ui.main.activity.metric_detail.list

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemProgressTitleBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProgressTitleItem(
    val title: String,
    val progress: String,
    val progressSince: String,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Bound again from itemView on every bind, so no binding is kept between rows.
        val binding = ItemProgressTitleBinding.bind(viewHolder.itemView)
        binding.apply {
            textviewProgressTitle.text = title
            textviewProgressPercentage.text = progress
            textviewProgressSince.text = progressSince
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_progress_title
    }
}
