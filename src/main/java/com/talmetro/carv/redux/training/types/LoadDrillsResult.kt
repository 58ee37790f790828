/*
 * Describes the outcomes of loading drills as a sealed set of TrainingResult values, which the
 * training reducer turns into state. Loading opts out of logging. A success logs the count plus
 * each drill's name and level, and an error logs at ERROR level and also supplies an analytics
 * event.
 */
package com.talmetro.carv.redux.training.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.redux.TrainingResult
import com.talmetro.carv.ui.components.list.ski.mapper.DrillsToSkiModeCardItemModelMapper

sealed class LoadDrillsResult : TrainingResult {
    object Loading : LoadDrillsResult() {
        override fun shouldLog(): Boolean = false
    }

    data class LoadDrillsSuccess(
        val drills: List<Drills>
    ) : LoadDrillsResult() {
        /**
         * The level comes from an extension that with() brings into scope from the mapper object.
         * Two drills log as "Loaded 2 Drills: A(lvl: …), B(lvl: …)".
         */
        override fun log() = Log.DEBUG to "Loaded ${drills.size} Drills: ${drills.joinToString {
            "${it.name}(lvl: ${with(DrillsToSkiModeCardItemModelMapper) { it.level }})"
        }}"
    }

    data class LoadDrillsError(
        val throwable: Throwable,
        val message: String? = null
    ) : LoadDrillsResult(), EventForAnalytics {
        /**
         * Only the log level differs from the inherited log(); the message text is reused
         * unchanged.
         */
        override fun log() = Log.ERROR to super<LoadDrillsResult>.log().second
        override fun analyticsEvent() = AnalyticsEvents.from("error_load_drills")
    }

}
