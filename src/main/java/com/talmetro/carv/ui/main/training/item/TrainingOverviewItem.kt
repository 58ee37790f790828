/*
 * Binds a training overview card with a background, a headline, a description and a horizontally
 * snapping list of video overview items whose clicks go to onVideoClickListener. bind builds the
 * nested list, and unbind must tear it down before the view holder is reused with another item.
 */
package com.talmetro.carv.ui.main.training.item

import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingOverviewBinding
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.removeAllItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

data class TrainingOverviewItem(
    private val model: Model,
    val onVideoClickListener: (Asset) -> Unit,
) : BindableItem<ItemTrainingOverviewBinding>() {

    /**
     * Each item instance has its own snap helper; as a body property it stays out of data-class
     * equality.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    override fun initializeViewBinding(view: View) = ItemTrainingOverviewBinding.bind(view)

    override fun bind(viewBinding: ItemTrainingOverviewBinding, position: Int) {
        viewBinding.imageviewBackground.loadWithFallback(model.backgroundUri)
        viewBinding.textviewHeadline.text = model.title
        viewBinding.textviewDescription.text = model.description
        viewBinding.recyclerviewVideoList.apply {
            // A horizontal inset is added on every bind, so unbind removes all decorations to keep
            // a recycled list from stacking a second inset.
            addInset(context, 32, InsetDecoration.Orientation.HORIZONTAL)
            // A fresh adapter is built on each bind, and every video overview model is wrapped in
            // an item that shares this item's click listener.
            adapter = GroupAdapter<GroupieViewHolder<*>>().apply {
                addAll(model.videoOverviews.map { TrainingVideoOverviewItem(it, onVideoClickListener) })
            }
            // attachToRecyclerView throws if a different fling listener is already set on the
            // list, which is why unbind detaches the helper first.
            pagerSnapHelper.attachToRecyclerView(this)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemTrainingOverviewBinding>) {
        super.unbind(viewHolder)
        pagerSnapHelper.attachToRecyclerView(null)
        viewHolder.binding.recyclerviewVideoList.apply {
            removeAllItemDecoration()
            adapter = null
        }
    }

    override fun getLayout() = R.layout.item_training_overview

    override fun isSameAs(other: Item<*>) = other is TrainingOverviewItem

    /**
     * Only the model is compared, so a new onVideoClickListener by itself does not cause a rebind,
     * and the nested items keep the old listener.
     */
    override fun hasSameContentAs(other: Item<*>) = other is TrainingOverviewItem && other.model == model

    data class Model(
        val backgroundUri: AssetPackImage,
        val title: String,
        val description: String,
        val videoOverviews: List<TrainingVideoOverviewItem.Model>,
    )
}
