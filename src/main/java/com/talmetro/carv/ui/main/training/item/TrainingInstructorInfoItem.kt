/*
 * A Groupie list row that shows an instructor's picture, name, title, description and flag text,
 * each copied from its Model in bind. Its equality follows the drill row: isSameAs matches by type
 * alone, and hasSameContentAs compares whole Models.
 */
package com.talmetro.carv.ui.main.training.item

import android.os.Parcelable
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingInstructorInfoBinding
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.parcelize.Parcelize

data class TrainingInstructorInfoItem(
    private val model: Model
) : BindableItem<ItemTrainingInstructorInfoBinding>() {

    override fun initializeViewBinding(view: View): ItemTrainingInstructorInfoBinding {
        return ItemTrainingInstructorInfoBinding.bind(view)
    }

    override fun bind(viewBinding: ItemTrainingInstructorInfoBinding, position: Int) {
        // When the picture can't be loaded, loadWithFallback is given ic_avatar1 as the drawable
        // to use instead.
        viewBinding.imageviewInstructorPicture.loadWithFallback(
            model.instructorPicture,
            R.drawable.ic_avatar1
        )
        viewBinding.textviewInstructorName.text = model.instructorName
        viewBinding.textviewInstructorTitle.text = model.instructorTitle
        viewBinding.textviewInstructorDescription.text = model.instructorDescription
        viewBinding.textviewFlag.text = model.flag
    }

    override fun isSameAs(other: Item<*>) = other is TrainingInstructorInfoItem

    /**
     * Model is a data class, so two rows match in content only when all five fields are equal.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is TrainingInstructorInfoItem && other.model == model

    override fun getLayout() = R.layout.item_training_instructor_info

    @Parcelize
    data class Model(
        val instructorPicture: AssetPackImage,
        val flag: String,
        val instructorName: String,
        val instructorTitle: String,
        val instructorDescription: String
    ) : Parcelable
}
