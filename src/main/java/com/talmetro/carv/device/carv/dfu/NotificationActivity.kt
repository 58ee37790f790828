package com.talmetro.carv.device.carv.dfu

import android.app.Activity
import android.os.Bundle

/**
 * Opened by a tap on the firmware update notification. It brings the app to the front, starting it
 * when no task of the app is left, and closes itself.
 */
class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As task root this activity is the app's only screen, so the app is started anew;
        // otherwise finishing uncovers the screen that was open.
        if (isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }
}
