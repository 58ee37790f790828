/*
 * Builds proto analytics events and typed property values. Event names are cleaned when the event
 * is created. The extension functions return copies of an event with extra text properties added.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.AnalyticsProperty

object AnalyticsEvents {
    fun from(dirtyName: String) = AnalyticsEvent(name = cleanName(dirtyName))

    fun textProperty(string: String)
            = AnalyticsProperty(property = AnalyticsProperty.Property.Text(string))

    fun intProperty(value: Int)
            = AnalyticsProperty(property = AnalyticsProperty.Property.Int_(value.toLong()))

    fun doubleProperty(value: Double)
            = AnalyticsProperty(property = AnalyticsProperty.Property.Double_(value))

    /**
     * Each character that is not a letter, digit or underscore becomes an underscore, so "Screen
     * View-1" becomes "Screen_View_1".
     */
    private fun cleanName(dirtyName: String) = dirtyName.replace("[^A-Za-z0-9_]".toRegex(), "_")

    fun AnalyticsEvent.withErrorFrom(t: Throwable): AnalyticsEvent = withError(t.message ?: "unknown")

    /**
     * Map plus replaces any existing "error" entry instead of adding a second one.
     */
    fun AnalyticsEvent.withError(error: String): AnalyticsEvent
            = copy(properties = properties + ("error" to textProperty(error)))

    fun AnalyticsEvent.withStringParam(name: String, value: String): AnalyticsEvent
        = copy(properties = properties + (name to textProperty(value)))
}
