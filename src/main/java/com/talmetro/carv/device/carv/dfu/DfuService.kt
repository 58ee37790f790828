/*
 * Runs the Nordic DFU background service, turning on the library's debug output when the app's
 * debug preference is set and targeting NotificationActivity from its notifications.
 */
package com.talmetro.carv.device.carv.dfu

import android.app.Activity
import com.talmetro.carv.AppPreferences
import no.nordicsemi.android.dfu.DfuBaseService
import org.koin.android.ext.android.inject
import timber.log.Timber

internal class DfuService : DfuBaseService() {
    private val prefs: AppPreferences by inject()

    override fun isDebug(): Boolean {
        // apply logs the flag and returns it unchanged.
        return prefs.debugMode.apply {
            Timber.d("DfuService isDebug=$this")
        }

    }

    override fun getNotificationTarget(): Class<out Activity> {
        return NotificationActivity::class.java
    }
}
