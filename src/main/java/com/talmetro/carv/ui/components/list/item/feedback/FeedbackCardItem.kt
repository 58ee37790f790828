/*
 * A Groupie list row that shows a feedback prompt with thumbs-up and thumbs-down icons. Groupie
 * inflates the layout from getLayout and passes the result of initializeViewBinding to bind. bind
 * sets the title and wires each icon to its callback, followed by a zoom animation on the tapped
 * icon.
 */
package com.talmetro.carv.ui.components.list.item.feedback

import android.view.View
import android.widget.ImageView
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemFeedbackCardBinding
import com.talmetro.carv.ui.components.tip.animateWithZoom
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.viewbinding.BindableItem

data class FeedbackCardItem(
    val text: String,
    val onThumbsUp: () -> Unit,
    val onThumbsDown: () -> Unit,
) : BindableItem<ItemFeedbackCardBinding>() {

    override fun bind(viewBinding: ItemFeedbackCardBinding, position: Int) {
        viewBinding.textviewTitle.text = text
        // The callback runs before the animation. The cast relies on the clicked view being the
        // ImageView that the listener is attached to.
        viewBinding.imageviewThumbsUp.setOnSingleClickListener {
            onThumbsUp.invoke()
            (it as ImageView).animateWithZoom()
        }
        viewBinding.imageviewThumbsDown.setOnSingleClickListener {
            onThumbsDown.invoke()
            (it as ImageView).animateWithZoom()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_feedback_card
    }

    override fun initializeViewBinding(view: View): ItemFeedbackCardBinding {
        return ItemFeedbackCardBinding.bind(view)
    }
}
