/*
 * Declares the referral feature's events, where tapping refer-a-friend also reports an analytics
 * event through EventForAnalytics.
 */
package com.talmetro.carv.redux.referral

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.Event

sealed class ReferralEvents : Event {
    object ReferFriend : ReferralEvents(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent = Analytics.tapReferAFriend()
    }
}
