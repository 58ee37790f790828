/*
 * Adds thumbs-up and thumbs-down rating to the base tip card for one live card. The card's title
 * is the tip's metric name, or empty when that name is missing. The base bind calls gone() on both
 * thumbs, and this bind then shows them and wires each to dispatch a rating event carrying the
 * tip, session id and run index. unbind hides them again for the next item that reuses the view.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording

import android.widget.ImageView
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.redux.ui.TipEvents
import com.talmetro.carv.databinding.ItemTipFullBinding
import com.talmetro.carv.ui.components.tip.animateWithZoom
import com.talmetro.carv.ui.util.hide
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.show
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class RatableTipCardItem(
    info: kotlin.Pair<String, String>? = null,
    val tip: FreeskiLiveCard,
    val sessionId: String,
    val runIndex: Int,
    fullHeight: Boolean = true,
    onLearnMore: (() -> Unit)? = null
) : TipCardItem(
    info,
    tip.tipInfo?.metricInfo?.name ?: "",
    tip.tip,
    fullHeight,
    onLearnMore
) {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // This call must come first, because the base bind calls gone() on the thumbs and would
        // undo the show() calls below.
        super.bind(viewHolder, position)
        with(ItemTipFullBinding.bind(viewHolder.itemView)) {
            thumbsUp.show()
            thumbsDown.show()

            thumbsUp.setOnSingleClickListener {
                Dispatcher.dispatch(TipEvents.RateTip.ThumbsUp(tip, sessionId, runIndex))
                (it as ImageView).animateWithZoom()
            }
            thumbsDown.setOnSingleClickListener {
                Dispatcher.dispatch(TipEvents.RateTip.ThumbsDown(tip, sessionId, runIndex))
                (it as ImageView).animateWithZoom()
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        with(ItemTipFullBinding.bind(viewHolder.itemView)) {
            thumbsUp.hide()
            thumbsDown.hide()
        }
    }
}
