/*
 * Header row that shows an asset-pack image with optional play and back buttons and passes all
 * view setup, including the click lambda, to setupAsImageHeader.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.ui.util.AssetPackImage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HeaderImageItem(
        private val img: AssetPackImage = AssetPackImage(),
        private val showPlayButton: Boolean = false,
        private val showBackButton: Boolean = true,
        val onClick: () -> Unit = { }
) : Item() {

    companion object {
        /**
         * With a photo, the header uses that photo, also passes the placeholder drawable to
         * AssetPackImage.from, and shows the play button only when the metric also has a video.
         * With a null metric or no photo, it falls back to a default AssetPackImage and hides the
         * play button.
         */
        fun from(
                metric: MetricInfo?,
                showBackButton: Boolean = true,
                onClick: () -> Unit
        ): HeaderImageItem =
                if (metric?.photo != null) HeaderImageItem(
                        AssetPackImage.from(metric.photo, R.drawable.img_placeholder_1),
                        metric.video != null,
                        showBackButton,
                        onClick
                ) else HeaderImageItem(showBackButton = showBackButton, onClick = onClick)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
        setupAsImageHeader(img, showPlayButton, showBackButton, onClick)
    }

    override fun getLayout() = R.layout.item_image_header
}
