/*
 * Uses the real current time but a fixed UK locale, and reports metric units whatever the device
 * is set to.
 */
package com.talmetro.carv.provider.device

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class DeviceInfoProviderStub : DeviceInfoProvider {

    override val dateTime: LocalDateTime
        get() = LocalDateTime.now(ZoneId.systemDefault())

    override val locale: Locale
        get() = Locale.UK

    override fun shouldUseMetricUnits() = true
}
