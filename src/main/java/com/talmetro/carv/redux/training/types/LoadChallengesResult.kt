/*
 * Describes the outcomes of loading challenges as a sealed set of TrainingResult values, which the
 * training reducer turns into state. Loading is not logged. A success logs a debug summary of each
 * challenge, and an error logs at ERROR level and also supplies an analytics event.
 */
package com.talmetro.carv.redux.training.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.redux.TrainingResult

sealed class LoadChallengesResult : TrainingResult {
    object Loading : LoadChallengesResult() {
        override fun shouldLog(): Boolean = false
    }

    data class LoadChallengesSuccess(
        val challenges: List<ChallengeInfo>
    ) : LoadChallengesResult() {
        /**
         * Each challenge renders as its name and best value. A missing challenge or info prints
         * "null" because of the safe calls, for example "null Challenge(best: null)".
         */
        override fun log() = Log.DEBUG to "Loaded challenges. ${challenges.joinToString {
            "${it.challenge?.name} Challenge(best: ${it.info?.best})"
        }}"
    }

    data class LoadChallengesError(
        val throwable: Throwable,
        val message: String? = null
    ) : LoadChallengesResult(), EventForAnalytics{

        /**
         * Keeps the message part of the inherited log() pair and only raises its level to ERROR.
         */
        override fun log() = Log.ERROR to super<LoadChallengesResult>.log().second
        override fun analyticsEvent() = AnalyticsEvents.from("error_load_challenges")
    }
}
