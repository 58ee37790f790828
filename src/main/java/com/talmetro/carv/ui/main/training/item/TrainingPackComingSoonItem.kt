/*
 * Binds a coming-soon training pack tile that shows only a background image and a title from its
 * Model, after the superclass bind runs.
 */
package com.talmetro.carv.ui.main.training.item

import android.view.View

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingPackComingSoonBinding
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.components.list.item.ClickableBindableItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item

data class TrainingPackComingSoonItem(
    private val model: Model,
) : ClickableBindableItem<ItemTrainingPackComingSoonBinding>() {

    override fun initializeViewBinding(view: View) = ItemTrainingPackComingSoonBinding.bind(view)

    override fun bind(viewBinding: ItemTrainingPackComingSoonBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.imageviewBackground.loadWithFallback(model.backgroundUri)
        viewBinding.textviewHeadline.text = model.title
    }

    override fun getLayout() = R.layout.item_training_pack_coming_soon

    /**
     * Every coming-soon item matches every other as the same slot when lists are diffed.
     */
    override fun isSameAs(other: Item<*>) = other is TrainingPackComingSoonItem

    /**
     * Model equality includes id, so two entries with the same image and title but different
     * TrainingEntry values still count as changed content and are rebound.
     */
    override fun hasSameContentAs(other: Item<*>) = other is TrainingPackComingSoonItem && other.model == model

    data class Model(
        val id: TrainingEntry,
        val backgroundUri: AssetPackImage,
        val title: String,
    )
}
