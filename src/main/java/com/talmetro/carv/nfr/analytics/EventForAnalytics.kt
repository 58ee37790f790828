/*
 * Marks a redux action that can supply an analytics event.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.zenreria.rxredux.core.Action

interface EventForAnalytics: Action {
    fun analyticsEvent(): AnalyticsEvent
}
