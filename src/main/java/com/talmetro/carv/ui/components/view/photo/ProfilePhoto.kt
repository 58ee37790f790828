/*
 * Loads a circle-cropped avatar into an ImageView through Coil's shared image loader. It falls
 * back to a drawable when no URL is given or when the URL fails to load.
 */
package com.talmetro.carv.ui.components.view.photo

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.talmetro.carv.R

fun ImageView.loadProfilePhotoWithFallback(
    url: String?,
    fallback: Int = R.drawable.ic_avatar1
) {
    // A null or empty URL loads the fallback drawable directly. Otherwise the fallback serves only
    // as the error image.
    if (url.isNullOrEmpty()) {
        Coil.imageLoader(context)
            .enqueue(
                ImageRequest.Builder(context)
                    .data(fallback)
                    .target(this)
                    .apply {
                        transformations(CircleCropTransformation())
                    }
                    .build()
            )
    } else
        Coil.imageLoader(context)
            .enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .error(fallback)
                    .apply {
                        transformations(CircleCropTransformation())
                    }
                    .build()
            )
}
