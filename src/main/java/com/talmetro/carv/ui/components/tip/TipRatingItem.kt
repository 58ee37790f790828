/*
 * A list row for rating one live card with thumbs up or thumbs down. Each single click dispatches
 * the matching RateTip event with the card, session id and run index passed at construction. It
 * then plays the zoom feedback on the tapped icon.
 */
package com.talmetro.carv.ui.components.tip

import android.widget.ImageView

import com.talmetro.carv.R
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.redux.ui.TipEvents
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_tip_feedback.view.*

class TipRatingItem(val tip: FreeskiLiveCard, val sessionId: String, val runIndex: Int) : Item() {

    override fun getLayout(): Int = R.layout.item_tip_feedback

    // Listeners are replaced on every bind, so a recycled view reports this item's tip. The click
    // target is cast to ImageView because animateWithZoom extends ImageView.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(viewHolder.itemView) {
        thumbs_up.setOnSingleClickListener {
            Dispatcher.dispatch(TipEvents.RateTip.ThumbsUp(tip, sessionId, runIndex))
            (it as ImageView).animateWithZoom()
        }
        thumbs_down.setOnSingleClickListener {
            Dispatcher.dispatch(TipEvents.RateTip.ThumbsDown(tip, sessionId, runIndex))
            (it as ImageView).animateWithZoom()
        }
    }
}
