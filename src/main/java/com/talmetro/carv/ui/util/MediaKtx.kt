/*
 * Loads images into an ImageView with the Coil image loader, falling back to a bundled drawable
 * when no URL is usable or a load fails. For an AssetPackImage, the asset pack URL is tried first,
 * then the source URL, then the fallback drawable. The string overload tries one URL and then a
 * drawable. Also builds a click action that plays a video for members or asks others to join.
 */
package com.talmetro.carv.ui.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.showMembershipRequiredDialog
import timber.log.Timber

fun ImageView.loadWithFallback(
    img: AssetPackImage,
    @DrawableRes placeholder: Int? = null
) {
    // The asset pack request sets no error drawable, so a failure reaches the fallback drawable
    // only through the second request started in onError.
    if (img.assetPackUrl != null) {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(img.assetPackUrl)
                .target(this)
                .apply {
                    placeholder?.let { placeholder(it) }
                }
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

                    override fun onError(
                        request: ImageRequest,
                        throwable: Throwable
                    ) {
                        // The retry uses the same view and placeholder, so the placeholder shows
                        // again while the source URL loads.
                        Timber.w(throwable, "Error loading image from asset pack url ${img.assetPackUrl}, falling back to source ${img.sourceUrl}")
                        // Retry with the source url, showing the fallback image if that fails too
                        val view = this@loadWithFallback
                        view.context.imageLoader.enqueue(
                            ImageRequest.Builder(view.context)
                                .data(img.sourceUrl)
                                .target(view)
                                .apply {
                                    placeholder?.let { placeholder(it) }
                                }
                                .error(img.fallbackImg)
                                .build()
                        )
                    }

                    override fun onCancel(request: ImageRequest) {}
                })
                .build()
        )
    } else if (img.sourceUrl != null) {
        Timber.w("Loading asset image from source url ${img.sourceUrl}")
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(img.sourceUrl)
                .target(this)
                .apply {
                    placeholder?.let { placeholder(it) }
                }
                .error(img.fallbackImg)
                .build()
        )
    } else {
        // With neither URL present, the drawable is set at once and nothing is queued.
        setImageResource(img.fallbackImg)
    }
}

fun ImageView.loadWithFallback(
    url: String?,
    @DrawableRes fallbackImg: Int = R.drawable.img_placeholder_1
) {
    // An empty string counts as missing here, while the AssetPackImage overload only checks for
    // null.
    if (url.isNullOrEmpty()) {
        setImageResource(fallbackImg)
    } else {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .error(fallbackImg)
                .build()
        )
    }
}

/**
 * Returns a lambda, so nothing runs until it is invoked. A member with a null video gets no
 * playback and no dialog.
 */
fun BaseFragment.playMembersOnlyVideo(video: Asset?, videoTitle: String?, userIsMember: Boolean): () -> Unit = {
    if (userIsMember) {
        video?.let { store.dispatch(MediaEvents.PlayVideo(it, videoTitle.orEmpty())) }
    } else {
        showMembershipRequiredDialog(prefs.devMode)
    }
}
