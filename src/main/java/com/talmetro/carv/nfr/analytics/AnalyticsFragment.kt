package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsProperty

interface AnalyticsFragment {

    /**
     * Elements which can be queried by the parent analytics consumer.
     */
    fun analyticsProperties(): Map<String, AnalyticsProperty> = emptyMap()
    /**
     * This has no default body, so every implementer must supply one.
     */
    fun restartAnalyticsScreenView()
}
