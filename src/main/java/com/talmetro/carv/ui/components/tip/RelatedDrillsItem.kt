/*
 * Shows a horizontal carousel of related flows inside one list row, with paging snap. bind sets up
 * the nested RecyclerView: a 16-unit horizontal inset, a horizontal LinearLayoutManager, a new
 * GroupAdapter of RelatedDrillItem children, and the snap helper. unbind undoes this setup and
 * must pair with bind. Without it, each bind would add another inset decoration to a recycled
 * view.
 */
package com.talmetro.carv.ui.components.tip

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.util.removeAllItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class RelatedDrillsItem(
        val flows: List<TipFlow>,
        val colorScheme: ColorScheme = ColorScheme.DARK
) : Item() {
    /**
     * One snap helper per item; it is attached in bind and detached in unbind.
     */
    val pagerSnapHelper = PagerSnapHelper()

    override fun getLayout(): Int = R.layout.recyclerview

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is RelatedDrillsItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).run {
            addInset(context, 16, InsetDecoration.Orientation.HORIZONTAL)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Flows whose tipFlowInner is null are dropped, so three flows with one lacking it
                // give two cards. Each card takes this row's color scheme.
                addAll(flows.mapNotNull { it.tipFlowInner }
                    .map { RelatedDrillItem(it, colorScheme) })
            }
            pagerSnapHelper.attachToRecyclerView(this)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        // Detaching clears the RecyclerView's fling listener. A later bind of a recycled view can
        // then attach a snap helper again, since a RecyclerView accepts only one fling listener.
        pagerSnapHelper.attachToRecyclerView(null)
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).run {
            removeAllItemDecoration()
            adapter = null
        }
    }

    /**
     * Text color to match the background behind the carousel; DARK is the constructor default.
     */
    enum class ColorScheme(@ColorRes val textColor: Int) {
        LIGHT(R.color.grey10), DARK(R.color.grey01)
    }
}
