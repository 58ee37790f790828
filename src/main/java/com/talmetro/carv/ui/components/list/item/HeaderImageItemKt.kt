/*
 * Sets up a header view with a back button, a header image and a play-button overlay. The
 * MetricInfo overload builds the image from the metric's photo, with a placeholder drawable as
 * fallback. It shows the play button only when the metric also has a video. The general overload
 * links the back button to the navigation back stack, loads the image, tints it gray while the
 * play button shows, and sends clicks on the whole view to onClick.
 */
package com.talmetro.carv.ui.components.list.item

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.insetBackButton
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener

fun View.setupAsImageHeader(metric: MetricInfo?, onClick: () -> Unit = {}) {
    // A null metric, or one without a photo, gets the default image and no play button, even when
    // a video exists.
    if (metric?.photo != null) {
        setupAsImageHeader(
            AssetPackImage.from(
                metric.photo,
                R.drawable.img_placeholder_1
            ),
            metric.video != null,
            true,
            onClick
        )
    } else {
        setupAsImageHeader(onClick = onClick)
    }
}

fun View.setupAsImageHeader(
    img: AssetPackImage = AssetPackImage(),
    showPlayButton: Boolean = false,
    showBackButton: Boolean = true,
    onClick: () -> Unit = {},
) {
    findViewById<ImageView>(R.id.button_back).apply {
        this@setupAsImageHeader.insetBackButton(this)
    }

    findViewById<ImageView>(R.id.button_back)
        .setOnSingleClickListener { findNavController().popBackStack() }
    findViewById<ImageView>(R.id.button_back).clipToOutline = true
    findViewById<ImageView>(R.id.button_back).isVisible = showBackButton

    // The image is loaded and the play button toggled before the tint below is applied.
    findViewById<ImageView>(R.id.header_image_view).loadWithFallback(img)
    findViewById<ImageView>(R.id.play_button_view).isGone = !showPlayButton

    // A transparent gray tint over the header image view if play button is visible.
    if (showPlayButton) {
        findViewById<ImageView>(R.id.header_image_view).imageTintMode = PorterDuff.Mode.SRC_ATOP
        findViewById<ImageView>(R.id.header_image_view).imageTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.grey_berp_score, null)
            ).withAlpha(50)
    } else {
        // Clearing the tint matters when a view set up earlier with the play button is set up
        // again without it.
        findViewById<ImageView>(R.id.header_image_view).imageTintList = null
    }

    // The click listener goes on the root header view, not on the image.
    setOnSingleClickListener { onClick() }
}
