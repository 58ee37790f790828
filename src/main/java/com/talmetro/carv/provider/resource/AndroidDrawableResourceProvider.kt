/*
 * Loads drawables by resource id from the held Context through ContextCompat, and the result is
 * nullable, so callers must handle null.
 */
package com.talmetro.carv.provider.resource

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class AndroidDrawableResourceProvider(
        private val context: Context
) : DrawableResourceProvider {

    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
