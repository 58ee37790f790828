/*
 * Shows one recent activity as a card in a Groupie list. It fills the text views and the Ski:IQ
 * chip from a Model whose values are already formatted strings. bind writes every displayed field
 * each time, so a reused view keeps nothing from the row it showed before.
 */
package com.talmetro.carv.ui.components.list.item.activity

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemRecentActivityCardBinding
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class RecentActivityCardItem(val model: Model) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(ItemRecentActivityCardBinding.bind(viewHolder.itemView)) {
            textviewDate.text = model.date
            textviewLocation.text = model.place
            textviewDistanceValue.text = model.distance
            textviewSpeedValue.text = model.maxSpeed

            infochipSkiiq.configureFrom(InfoChipConfig("Ski:IQ\u2122", model.skiIq))
            // INVISIBLE rather than GONE keeps the chip's space, so the card's layout does not
            // shift when the score is hidden.
            infochipSkiiq.visibility = if (model.showSkiIq) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * model.id is ignored here, so any two cards match as the same row. hasSameContentAs, which
     * compares the full Model, then decides whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is RecentActivityCardItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is RecentActivityCardItem && other == this

    override fun getLayout(): Int = R.layout.item_recent_activity_card

    data class Model(
        val id: DateComponents? = null,
        val date: String,
        val place: String,
        val distance: String,
        val maxSpeed: String,
        val skiIq: String,
        val showSkiIq: Boolean
    )
}
