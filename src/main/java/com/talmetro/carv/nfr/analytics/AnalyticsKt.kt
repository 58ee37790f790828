/*
 * Formats an event's name and key-value properties as readable text, and holds the shared
 * screen-view event name.
 */
@file:JvmName("AnalyticsKt")

package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.analytics.AnalyticsEvent

fun AnalyticsEvent.toReadableString() =
    "Name: $name\nProperties: ${properties.map { (key, prop) -> "$key: ${prop?.property?.value}"}}"

const val SCREEN_VIEW = "screenview"
