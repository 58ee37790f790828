/*
 * Looks up strings by resource id, either plain or with format arguments.
 */
package com.talmetro.carv.provider.resource

import androidx.annotation.StringRes

interface StringResourceProvider {
    fun getString(@StringRes stringRes: Int): String
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String
}
