/*
 * Forwards analytics to Mixpanel, unwrapping each proto property to its raw value before tracking.
 * Screen stops are tracked under the shared screen-view name, and user IDs are set through
 * identify.
 */
package com.talmetro.carv.nfr.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import timber.log.Timber

class MixpanelAnalyticsDispatcher(val mixpanel: MixpanelAPI) : AnalyticsEventDispatcher {

    init {
        Timber.i("Logging analytics to Mixpanel")
    }

    override fun dispatch(event: AnalyticsEvent) {
        mixpanel.trackMap(event.name, event.properties.mapValues {
            // A null property wrapper becomes a null value in the tracked map.
            it.value?.property?.value
        })
    }

    override fun screenStop(name: String, properties: Map<String, AnalyticsProperty>) {
        mixpanel.trackMap(SCREEN_VIEW, properties.mapValues {
            it.value.property?.value
        })
    }

    override fun setUserId(id: String) {
        mixpanel.identify(id)
    }
}
