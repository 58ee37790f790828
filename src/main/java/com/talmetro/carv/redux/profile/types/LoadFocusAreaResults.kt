/*
 * Models focus-area loading as ProfileResult outcomes: a list of MetricSummary on success, or an
 * error with an optional cause.
 */
package com.talmetro.carv.redux.profile.types

import android.util.Log
import com.talmetro.carv.redux.ProfileResult
import com.talmetro.carv.ui.main.home.model.MetricSummary

sealed class LoadFocusAreaResults : ProfileResult {
    data class LoadFocusAreaSuccess(val focusArea : List<MetricSummary>) : LoadFocusAreaResults()
    data class LoadFocusAreaError(
        val t : Throwable? = null
    ) : LoadFocusAreaResults() {
        /**
         * Keeps the inherited log text but raises its priority to Log.ERROR.
         */
        override fun log() = Log.ERROR to super.log().second
    }
}
