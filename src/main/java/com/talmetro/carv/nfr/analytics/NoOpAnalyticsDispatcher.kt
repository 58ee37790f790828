/*
 * Writes events, screen stops and user IDs to the Timber debug log instead of an analytics
 * service. When silent is true, every call returns without logging.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import timber.log.Timber

class NoOpAnalyticsDispatcher(
    val silent: Boolean = false
) : AnalyticsEventDispatcher {
    init {
        Timber.i("Logging analytics to Timber only. (No Op) silent = $silent")
    }

    /**
     * Properties print as a list of key: value strings, such as [error: timeout], and a null
     * property prints as null.
     */
    override fun dispatch(event: AnalyticsEvent) {
        if (!silent) {
            Timber.d(
                "NO OP ANALYTICS: ${event.name}\n\t" +
                        "Properties: ${
                            event.properties.map { (key, prop) ->
                                "$key: ${prop?.property?.value}"
                            }
                        }"
            )
        }
    }

    /**
     * Unlike dispatch, this message includes the screen name.
     */
    override fun screenStop(name: String, properties: Map<String, AnalyticsProperty>) {
        if (!silent) {
            Timber.d(
                "NO OP ANALYTICS: screenview: $name\n\t" +
                        "Properties: ${properties.map { (key, prop) ->
                            "$key: ${prop?.property?.value}"
                        } }"
                )
        }
    }

    override fun setUserId(id: String) {
        if (!silent) {
            Timber.d("NO OP ANALYTICS: setUserId $id")
        }
    }
}
