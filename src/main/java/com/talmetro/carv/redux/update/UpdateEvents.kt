/*
 * Defines the events for update prompts. Each one also maps to its own Analytics call, so
 * analytics can tell apart a dismissal and each surface where the user chose to update.
 */
package com.talmetro.carv.redux.update

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.Event

sealed class UpdateEvents : Event {
    /**
     * updateEpic answers this event by requesting the REMINDER update dialog.
     */
    object DismissUpdateDialog : UpdateEvents(), EventForAnalytics {
        override fun analyticsEvent() = Analytics.dismissUpdateAnnouncement()
    }

    /**
     * Grouping the three update-now entry points under one type lets handlers match any of them
     * with a single type check.
     */
    sealed class UpdateApp : UpdateEvents(), EventForAnalytics {
        object UpdateViaSyncBar : UpdateApp() {
            override fun analyticsEvent() = Analytics.updateNowUpdateBanner()
        }

        object UpdateViaSmallDialog : UpdateApp() {
            override fun analyticsEvent() = Analytics.updateNowUpdateDialog()
        }

        object UpdateViaLargeDialog : UpdateApp() {
            override fun analyticsEvent() = Analytics.updateNowUpdateAnnouncement()
        }
    }

}
