/*
 * Sends analytics to Firebase, turning each proto property into a typed Firebase parameter. Screen
 * stops are logged as a screen-view event. The user ID is passed straight to Firebase.
 */
package com.talmetro.carv.nfr.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.logEvent
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import timber.log.Timber

class FirebaseAnalyticsDispatcher(
    val firebase: FirebaseAnalytics
) : AnalyticsEventDispatcher {

    init {
        Timber.i("Logging analytics to Firebase")
    }

    override fun dispatch(event: AnalyticsEvent) {
        firebase.logEvent(event.name) {
            buildFirebaseProperty(event.properties)
        }
    }

    override fun screenStop(name: String, properties: Map<String, AnalyticsProperty>) {
        firebase.logEvent(SCREEN_VIEW) {
            buildFirebaseProperty(properties)
        }
    }

    override fun setUserId(id: String) {
        Timber.v("ANALYTICS: setUserId $id")
        firebase.setUserId(id)
    }

    private fun ParametersBuilder.buildFirebaseProperty(properties: Map<String, AnalyticsProperty>) {
        properties.forEach { (key, value) ->
            when (val property = value?.property) {
                is AnalyticsProperty.Property.Text -> {
                    // Text longer than 100 characters is cut, so a 150-character error message is
                    // sent as its first 100 characters.
                    param(key, property.value.take(100)) // truncate to 100 chars
                }
                is AnalyticsProperty.Property.Double_ -> {
                    param(key, property.value.toDouble())
                }
                is AnalyticsProperty.Property.Int_ -> {
                    // Integer properties hold a Long, as built by intProperty, and are sent as
                    // Firebase long parameters.
                    param(key, property.value.toLong())
                }
                // A missing property value is skipped with a warning, so no empty parameter is
                // sent under that key.
                null -> {
                    Timber.w("Null analytics property value")
                }
            }

        }
    }
}
