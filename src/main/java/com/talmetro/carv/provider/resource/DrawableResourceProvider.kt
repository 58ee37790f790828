/*
 * Looks up drawables by resource id, and a lookup may return null.
 */
package com.talmetro.carv.provider.resource

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

interface DrawableResourceProvider {
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable?
}
