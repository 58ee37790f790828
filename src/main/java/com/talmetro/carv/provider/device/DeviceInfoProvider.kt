/*
 * Gives callers the current local date-time, the locale and a choice of metric units.
 */
package com.talmetro.carv.provider.device

import java.util.Locale

import org.threeten.bp.LocalDateTime

interface DeviceInfoProvider {
    val dateTime: LocalDateTime
    val locale: Locale

    fun shouldUseMetricUnits(): Boolean
}
