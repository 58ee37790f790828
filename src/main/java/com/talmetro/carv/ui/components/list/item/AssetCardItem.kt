/*
 * Renders one media card in a Groupie list. The header image is loaded from an AssetPackImage, and
 * a play icon with a translucent grey tint appears when the card has a video. Taps run the
 * supplied callback through setOnSingleClickListener, and the companion builds cards from
 * MetricInfo.
 */
package com.talmetro.carv.ui.components.list.item

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class AssetCardItem(
    private val img: AssetPackImage = AssetPackImage(),
    private val showPlayButton: Boolean = false,
    val onClick: () -> Unit = {},
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<ImageView>(R.id.header_image_view).loadWithFallback(img)
        view.findViewById<ImageView>(R.id.play_button_view).isVisible = showPlayButton
        // With the play icon shown, a grey tint at alpha 50 of 255 is drawn over the header with
        // SRC_ATOP, so it only darkens the image's own pixels.
        if(showPlayButton){
            view.findViewById<ImageView>(R.id.header_image_view).imageTintMode = PorterDuff.Mode.SRC_ATOP
            val color = view.resources.getColor(R.color.grey_berp_score, null)
            view.findViewById<ImageView>(R.id.header_image_view).imageTintList = ColorStateList.valueOf(color).withAlpha(
                50
            )
        } else {
            // Clearing the tint matters because Groupie rebinds recycled views, and a view last
            // bound to a video card would otherwise keep its grey overlay.
            view.findViewById<ImageView>(R.id.header_image_view).imageTintList = null
        }
        view.setOnSingleClickListener { onClick() }
    }

    override fun getLayout(): Int {
        return R.layout.item_asset_card
    }

    companion object {
        /**
         * A photo produces a descriptor built with img_placeholder_1 passed alongside it, while no
         * photo falls back to the default AssetPackImage(). In both branches the play button shows
         * exactly when metric.video is non-null.
         */
        fun from(metric: MetricInfo, onClick: () -> Unit): AssetCardItem {
            return metric.photo?.let {
                AssetCardItem(
                    AssetPackImage.from(
                        metric.photo,
                        R.drawable.img_placeholder_1,
                    ),
                    metric.video != null,
                    onClick
                )
            } ?: AssetCardItem(
                showPlayButton = metric.video != null,
                onClick = onClick,
            )
        }
    }
}
