/*
 * A recycler row that shows a metric name and its improvement text in the
 * item_focus_area_improvement layout. For list diffing, any two FocusAreaImprovementItem instances
 * count as the same row, and the row is redrawn only when their models differ by data-class
 * equality.
 */
package com.talmetro.carv.ui.dialog.session.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemFocusAreaImprovementBinding
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class FocusAreaImprovementItem(
    val model: Model
) : ClickableItem() {

    data class Model(
        val id: MetricType,
        val metricName: String,
        val improvement: String
    )

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        /**
         * The binding is rebuilt from the already inflated item view on every bind rather than
         * kept between binds.
         */
        val binding = ItemFocusAreaImprovementBinding.bind(viewHolder.itemView)

        binding.textviewMetricName.text = model.metricName
        binding.textviewImprovement.text = model.improvement
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FocusAreaImprovementItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FocusAreaImprovementItem && other.model == model
    }

    override fun getLayout(): Int {
        return R.layout.item_focus_area_improvement
    }
}
