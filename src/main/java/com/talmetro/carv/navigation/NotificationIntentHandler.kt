/*
 * Forwards an analytics event, carried as a parcel in a notification intent, to the analytics
 * dispatcher.
 */
package com.talmetro.carv.navigation

import android.content.Intent

import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.toAnalyticsEvent

const val EXTRA_ANALYTICS_EVENT_PROTO_PARCEl = "EXTRA_ANALYTICS_EVENT_PROTO_PARCEl"

fun handleNotificationIntent(
        intent: Intent,
        analytics: Analytics
) {
    if (intent.hasExtra(EXTRA_ANALYTICS_EVENT_PROTO_PARCEl)) {
        // The typed getter is deprecated on newer Android versions, so the warning is suppressed.
        @Suppress("DEPRECATION")
        val event = intent.getParcelableExtra<ProtoParcel>(
                EXTRA_ANALYTICS_EVENT_PROTO_PARCEl
        )
        // A key holding null dispatches nothing.
        if (event != null) {
            analytics.dispatch(event.toAnalyticsEvent())
        }
    }
}
