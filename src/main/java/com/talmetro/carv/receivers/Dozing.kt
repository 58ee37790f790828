/*
 * Logs the device idle mode and power-save mode, plus location power-save mode from API 28,
 * whenever a broadcast arrives, and dispatches nothing.
 */
package com.talmetro.carv.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import timber.log.Timber

class Dozing : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a Context there is no PowerManager to ask, so nothing is logged.
        if (context != null) {
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.let { powerManager ->
                Timber.w("isDeviceIdleMode : ${powerManager.isDeviceIdleMode}, powerSavingMode: ${powerManager.isPowerSaveMode}" +
                        if (android.os.Build.VERSION.SDK_INT >= 28) ", locationPowerSaveMode: ${powerManager.locationPowerSaveMode}" else "") // Api level 28 required
            }
        }
    }
}
