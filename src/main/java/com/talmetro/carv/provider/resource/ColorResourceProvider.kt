/*
 * Looks up colors by resource id so callers need no Android Context.
 */
package com.talmetro.carv.provider.resource

import android.content.res.ColorStateList

import androidx.annotation.ColorRes

interface ColorResourceProvider {
    fun getColor(@ColorRes colorRes: Int): Int
    fun getColorStateList(@ColorRes colorRes: Int): ColorStateList?
}
