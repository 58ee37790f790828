/*
 * Sends each analytics call to every AnalyticsEventDispatcher in the list, in list order. Because
 * Analytics is itself a dispatcher, it can sit in front of the others. When the popupAnalytics
 * preference is on, it also shows the event in a snackbar and logs it. screenStart records a time
 * per screen name. screenStop then adds name and duration properties before sending the call on.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.utils.seconds
import com.zenreria.rxredux.core.Dispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class Analytics(
    val dispatchers: List<AnalyticsEventDispatcher>
) : AnalyticsEventDispatcher, KoinComponent {
    /**
     * The preferences are injected lazily through Koin, and popupAnalytics is read on each call,
     * so a change takes effect on the next event.
     */
    val prefs: AppPreferences by inject()

    override fun dispatch(event: AnalyticsEvent) {
        dispatchers.forEach { it.dispatch(event) }
        if (prefs.popupAnalytics) {
            Dispatcher.dispatch(ShowSnackbar("Analytics\n" + event.toReadableString(), 5000))
            Timber.v("ANALYTICS: \n" + event.toReadableString())
        }
    }

    private val startTimes = mutableMapOf<String, Double>()

    fun screenStart(name: String) {
        val startTime = seconds
        // A repeated start for the same name overwrites the earlier time. Entries are never
        // removed, so a later stop with no new start measures from the old time.
        startTimes[name] = startTime
    }

    override fun screenStop(name: String, properties: Map<String, AnalyticsProperty>) {
        val enhancedPropertes = properties.toMutableMap()
        // The name key overwrites any name property the caller passed in.
        enhancedPropertes["name"] = AnalyticsEvents.textProperty(name)
        // Duration is added only if screenStart ran for this name. For example, a start at 10.0
        // and a stop at 12.5 give 2.5.
        startTimes[name]?.let { startTime ->
            val duration = seconds - startTime
            enhancedPropertes["duration"] = AnalyticsEvents.doubleProperty(duration)
        }
        dispatchers.forEach { it.screenStop(name, enhancedPropertes) }
        if (prefs.popupAnalytics) {
            Dispatcher.dispatch(ShowSnackbar("Analytics\n" + "Name: screenview\n" + "Properties: $enhancedPropertes", 5000))
            Timber.v("ANALYTICS SCREENVIEW: $enhancedPropertes")
        }
    }

    override fun setUserId(id: String) {
        dispatchers.forEach { it.setUserId(id) }
    }

}
