/*
 * Sets the contract for analytics back ends, which Analytics both implements and fans each call
 * out to.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty

interface AnalyticsEventDispatcher {
    fun dispatch(event: AnalyticsEvent)
    fun screenStop(name: String, properties: Map<String, AnalyticsProperty>)
    fun setUserId(id: String)
}
