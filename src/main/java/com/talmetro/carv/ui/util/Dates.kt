/*
 * Formats epoch seconds as a two-digit day, a short month and a four-digit year in the device's
 * default time zone, so the same instant can show different days on different devices.
 */
package com.talmetro.carv.ui.util

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
fun Long.epochSecondsToFormattedDateTime(): String {
    return Instant.ofEpochSecond(this)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .format(dateFormatter)
}
