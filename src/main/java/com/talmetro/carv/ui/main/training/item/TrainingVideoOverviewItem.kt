/*
 * Renders one training video row as a Groupie bindable item, holding a Model and a callback that
 * receives the video Asset. bind fills the preview image and texts, shows either the locked
 * overlay or the play icon, and installs a root click handler that forwards the video only when
 * the row is unlocked and has a video.
 */
package com.talmetro.carv.ui.main.training.item

import android.annotation.SuppressLint
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTrainingVideoOverviewBinding
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

data class TrainingVideoOverviewItem(
    private val model: Model,
    val onClickListener: (video: Asset) -> Unit
) :
    BindableItem<ItemTrainingVideoOverviewBinding>() {

    override fun getLayout() = R.layout.item_training_video_overview

    /**
     * Identity matches any video item, and content compares only model, so a changed
     * onClickListener alone does not count as a content change.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is TrainingVideoOverviewItem
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is TrainingVideoOverviewItem && other.model == model

    override fun initializeViewBinding(view: View) = ItemTrainingVideoOverviewBinding.bind(view)

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemTrainingVideoOverviewBinding, position: Int) {

        viewBinding.run {
            imageviewVideoPreview.loadWithFallback(model.previewUri)

            textviewTitle.text = model.title
            textviewDescription.text = model.description

            // Locked videos show the overlay instead of the play button
            linearlayoutLockedOverlay.visibility = if (model.isLocked) View.VISIBLE else View.GONE
            imageviewPlay.visibility = if (model.isLocked) View.GONE else View.VISIBLE
            root.setOnSingleClickListener {
                // Both checks are needed: an unlocked row whose video is null ignores the click,
                // as does any locked row.
                if (!model.isLocked && model.video != null) {
                    onClickListener(model.video)
                }
            }
        }
    }

    data class Model(
        val previewUri: AssetPackImage,
        val title: String,
        val description: String,
        val isLocked: Boolean,
        val video: Asset?
    )
}
