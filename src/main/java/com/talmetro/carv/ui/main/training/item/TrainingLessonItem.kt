/*
 * Binds one training lesson row from an immutable Model: a thumbnail loaded with fallback, two
 * duration texts, a title and a description. In diffing, any two lesson items count as the same
 * slot, and a row is rebound only when the Models differ.
 */
package com.talmetro.carv.ui.main.training.item

import android.view.View

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingLessonBinding
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.ui.components.list.item.ClickableBindableItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item

data class TrainingLessonItem(
    private val model: Model,
) : ClickableBindableItem<ItemTrainingLessonBinding>() {

    override fun initializeViewBinding(view: View) = ItemTrainingLessonBinding.bind(view)

    /**
     * The superclass bind runs first. The full duration goes to the video duration view, and the
     * short one goes to the lesson duration view.
     */
    override fun bind(viewBinding: ItemTrainingLessonBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.imageviewVideoThumbnail.loadWithFallback(model.videoThumbnail)
        viewBinding.textviewVideoDuration.text = model.lessonDurationFull
        viewBinding.textviewLessonDuration.text = model.lessonDuration
        viewBinding.textviewLessonTitle.text = model.lessonTitle
        viewBinding.textviewLessonDescription.text = model.lessonDescription
    }

    override fun getLayout() = R.layout.item_training_lesson

    /**
     * Every lesson item matches every other, so DiffUtil pairs lessons by position; swapping two
     * lessons shows up as two content changes.
     */
    override fun isSameAs(other: Item<*>) = other is TrainingLessonItem

    override fun hasSameContentAs(other: Item<*>) = other is TrainingLessonItem && other.model == model

    data class Model(
        val videoThumbnail: AssetPackImage,
        val lessonDuration: String,
        val lessonDurationFull: String,
        val lessonTitle: String,
        val lessonDescription: String,
        val video: Asset?,
    )
}
