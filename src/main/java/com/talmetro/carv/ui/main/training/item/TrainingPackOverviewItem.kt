/*
 * Renders one training pack row as a Groupie bindable item with click support from
 * ClickableBindableItem. Groupie binds the inflated layout, then bind fills the background image,
 * using a fallback, and the headline from Model.
 */
package com.talmetro.carv.ui.main.training.item

import android.annotation.SuppressLint
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingPackOverviewBinding
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.components.list.item.ClickableBindableItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item

data class TrainingPackOverviewItem(private val model: Model) :
    ClickableBindableItem<ItemTrainingPackOverviewBinding>() {

    override fun getLayout() = R.layout.item_training_pack_overview

    /**
     * Any two pack items match by identity, so Model equality alone decides change: two items with
     * different titles count as one row whose content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is TrainingPackOverviewItem
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is TrainingPackOverviewItem && other.model == model

    override fun initializeViewBinding(view: View) = ItemTrainingPackOverviewBinding.bind(view)

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemTrainingPackOverviewBinding, position: Int) {
        // Runs the base item's binding before this row fills its own views.
        super.bind(viewBinding, position)

        viewBinding.run {
            imageviewBackground.loadWithFallback(model.backgroundUri)

            textviewHeadline.text = model.title
        }
    }

    data class Model(
        val id: TrainingEntry,
        val backgroundUri: AssetPackImage,
        val title: String,
        val isNew: Boolean
    )
}
