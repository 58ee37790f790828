/*
 * Looks up strings by resource id through the held Context.
 */
package com.talmetro.carv.provider.resource

import android.content.Context

import androidx.annotation.StringRes

class AndroidStringResourceProvider(
        private val context: Context
) : StringResourceProvider {

    override fun getString(@StringRes stringRes: Int): String =
            context.getString(stringRes)

    /**
     * Spreads formatArgs into Context.getString, which fills the resource's format placeholders.
     */
    override fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
            context.getString(stringRes, *formatArgs)

}
