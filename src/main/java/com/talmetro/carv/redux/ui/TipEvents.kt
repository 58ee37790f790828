/*
 * Models a user's thumbs-up or thumbs-down rating of a freeski live tip as an activity event. Each
 * rating carries the tip, its session ID and its run index. The same event answers popup() with
 * one thank-you snackbar and builds an analytics event named Tip_ThumbsUp or Tip_ThumbsDown. The
 * shared withMetadata helper then tags that analytics event with tip text, tip ID, session and
 * run.
 */
package com.talmetro.carv.redux.ui

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.redux.ActivityEvent

/**
 * An [ActivityEvent] related to live tips.
 */
sealed class TipEvents: ActivityEvent {

    sealed class RateTip: TipEvents(), PopupEvent {

        abstract val tip: FreeskiLiveCard

        abstract val sessionID: String

        abstract val runIndex: Int

        /**
         * with(AnalyticsEvents) brings withStringParam into scope, and this@withMetadata still
         * targets the receiving event; runIndex 3 is sent as the string "3".
         */
        protected fun AnalyticsEvent.withMetadata(): AnalyticsEvent = with(AnalyticsEvents) {
            this@withMetadata.withStringParam("tip", tip.tip)
                .withStringParam("tipId", tip.tipId)
                .withStringParam("sessionId", sessionID)
                .withStringParam("runIndex", runIndex.toString())
        }

        /**
         * Both ratings show the same message.
         */
        override fun popup(): ShowSnackbar = ShowSnackbar("Thanks for your feedback")

        data class ThumbsUp(
            override val tip: FreeskiLiveCard,
            override val sessionID: String,
            override val runIndex: Int
        ) : RateTip(), EventForAnalytics {

            override fun analyticsEvent(): AnalyticsEvent =
                AnalyticsEvents.from("Tip_ThumbsUp").withMetadata()

            override fun log() =
                Log.INFO to "ThumbsUp(tipId: ${tip.tipId}, sessionId: $sessionID, runIndex: $runIndex)"
        }

        data class ThumbsDown(
            override val tip: FreeskiLiveCard,
            override val sessionID: String,
            override val runIndex: Int
        ) : RateTip(), EventForAnalytics {

            override fun analyticsEvent(): AnalyticsEvent =
                AnalyticsEvents.from("Tip_ThumbsDown").withMetadata()

            override fun log() =
                Log.INFO to "ThumbsDown(tipId: ${tip.tipId}, sessionId: $sessionID, runIndex: $runIndex)"
        }
    }
}
