/*
 * Defines the fitting-guide video tap event, which the steps fragment dispatches and which
 * supplies its own analytics event.
 */
package com.talmetro.carv.ui.setup.instructions

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.rust.Analytics

sealed class InstructionsStepsFragmentEvents {
    object TappedVideo : EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent = Analytics.fittingGuideScreenVideoTap()
    }
}
