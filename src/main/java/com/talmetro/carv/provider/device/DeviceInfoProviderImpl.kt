/*
 * Reads the system clock and default locale again on every access, so no value is cached.
 */
package com.talmetro.carv.provider.device

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class DeviceInfoProviderImpl : DeviceInfoProvider {

    override val dateTime: LocalDateTime
        get() = LocalDateTime.now(ZoneId.systemDefault())

    override val locale: Locale
        get() = Locale.getDefault()

    /**
     * Compares the country code with "US" case-sensitively, and every other country selects
     * metric.
     */
    override fun shouldUseMetricUnits() = locale.country != "US"
}
