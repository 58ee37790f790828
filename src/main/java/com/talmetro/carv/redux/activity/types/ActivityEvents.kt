/*
 * Defines the events that the activity screens send into the redux layer, as subtypes of one
 * sealed class. Objects stand for events with no payload, and data classes carry what the handler
 * needs, such as dates, metric types, ids, files or banners. Subtypes that also implement
 * EventForAnalytics build their tracking call from that payload in analyticsEvent, so each event
 * sets up its own analytics.
 */
package com.talmetro.carv.redux.activity.types

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.TipFlow.TipFlowInner
import com.talmetro.carv.redux.ActivityEvent
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.main.activity.metric_detail.list.ProgressLineChartItem.ProgressGraphEntry
import com.talmetro.carv.utils.stringify
import java.io.File

/**
 * Being sealed, every subtype is known at compile time, so a when over ActivityEvents with no else
 * branch must name each one.
 */
sealed class ActivityEvents : ActivityEvent {

    object LoadDays : ActivityEvents()

    object ViewSampleActivity : ActivityEvents()

    object LoadRecentActivity : ActivityEvents()

    data class TappedActivity(
        val dateComponents: DateComponents,
    ) : ActivityEvents()

    object TappedSeeMoreActivities : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.tapSeeMoreActivities()
    }

    object TappedSeeRecentActivity : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.tapRecentActivity()
    }

    /**
     * index is private, so callers can't read it, but it still counts in equals and hashCode and
     * is used only by the analytics call.
     */
    data class TappedShowMeHow(
        val metricType: MetricType,
        private val index: Int,
    ) : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.tapShowMeHow(metricType, index)
    }

    data class TappedRelatedFlow(
        val flow: TipFlowInner<*>,
    ) : ActivityEvents(), EventForAnalytics {
        /**
         * Overrides log to pair the number 4 with a message, rendering the flow through stringify.
         */
        override fun log() = 4 to "TappedRelatedFlow(flow: ${flow.stringify()})"
        /**
         * The when has no else branch, so adding a TipFlowInner subtype stops this from compiling
         * until it is handled; a Challenge with a null inner challenge falls back to the literal
         * "challenge".
         */
        override fun analyticsEvent() = Analytics.viewRelatedDrill(
            when (flow) {
                is TipFlowInner.Challenge -> flow.value.challenge?.name ?: "challenge"
                is TipFlowInner.Drill -> flow.value.name
                is TipFlowInner.Monitor -> flow.value.name
            }
        )
    }

    data class TappedPromoBanner(
        private val id: Banner,
    ) : ActivityEvents(), EventForAnalytics {

        /**
         * Read from the banner once, when the event is built; the banner itself stays private and
         * is only passed to analytics.
         */
        val targetUrl = id.link

        override fun analyticsEvent() = Analytics.bannerTap(id)
    }

    object TappedMetricProgressGraphItem : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.metricProgressDataPointTapped()
    }

    data class TappedMetricProgressGraphLabel(
        val progress: ProgressGraphEntry?,
        val date: String,
        val value: String,
    ) : ActivityEvents(), EventForAnalytics {
        /**
         * None of the label's fields reach analytics; it sends the same call whatever progress,
         * date and value hold.
         */
        override fun analyticsEvent() = Analytics.navigateToDayFromProgressChart()
    }

    data class LoadDay(
        val date: DateComponents,
    ) : ActivityEvents() {
    }

    /**
     * path may be null, so the handler has to deal with a missing file.
     */
    data class UploadAppData(
        val path: File?,
    ) : ActivityEvents() {
    }

    data class FixPiste(
        val pisteId: String,
    ) : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.fixPiste(pisteId)
    }

    data class FixLift(
        val liftId: String,
    ) : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.fixLift(liftId)
    }

    object MapInteraction : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.interactWithMap()
    }

    object TappedTurnMarker : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.tapMapTurnMarker()
    }

    object DismissedEndOfSessionDialog : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.dismissEndOfSessionModal()
    }

    data class TappedMetricEndOfSessionModal(
        val metricType: MetricType,
    ) : ActivityEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.tapMetricEndOfSessionModal(metricType)
    }
}
