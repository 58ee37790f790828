/*
 * A Groupie list row that shows one training drill, filling a thumbnail, duration, type, title and
 * description from its Model. Equality is split in two: isSameAs decides which rows match, and
 * hasSameContentAs decides whether a matched row must be rebound.
 */
package com.talmetro.carv.ui.main.training.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingDrillBinding
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.ui.components.list.item.ClickableBindableItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item

data class TrainingDrillItem(
    private val model: Model
) : ClickableBindableItem<ItemTrainingDrillBinding>() {

    override fun initializeViewBinding(view: View): ItemTrainingDrillBinding {
        return ItemTrainingDrillBinding.bind(view)
    }

    override fun bind(viewBinding: ItemTrainingDrillBinding, position: Int) {
        // The base class's bind runs before the fields are filled, so its per-bind setup is kept.
        super.bind(viewBinding, position)
        viewBinding.imageviewVideoThumbnail.loadWithFallback(model.videoThumbnail)
        viewBinding.textviewVideoDuration.text = model.lessonDuration
        viewBinding.textviewLessonType.text = model.lessonType
        viewBinding.textviewLessonTitle.text = model.lessonTitle
        viewBinding.textviewLessonDescription.text = model.lessonDescription
    }

    /**
     * Any other TrainingDrillItem counts as the same row whatever its model, so rows are matched
     * by type alone and changed data is caught only by hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>) = other is TrainingDrillItem

    override fun hasSameContentAs(other: Item<*>) =
        other is TrainingDrillItem && other.model == model

    override fun getLayout() = R.layout.item_training_drill

    /**
     * As a data class, Model's equals compares all six fields, including video, which bind never
     * shows, so a change to video alone still counts as changed content.
     */
    data class Model(
        val videoThumbnail: AssetPackImage,
        val lessonDuration: String,
        val lessonType: String,
        val lessonTitle: String,
        val lessonDescription: String,
        val video: Asset?
    )

}
