/*
 * Looks up colors by resource id through the held Context using ContextCompat, so the same calls
 * work across API levels.
 */
package com.talmetro.carv.provider.resource

import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class AndroidColorResourceProvider(
        private val context: Context
) : ColorResourceProvider {

    /**
     * Returns the resolved color as a packed ARGB int.
     */
    override fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

    override fun getColorStateList(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}
