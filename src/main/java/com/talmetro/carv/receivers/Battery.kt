/*
 * Turns battery broadcasts into a percentage and dispatches it through the redux Dispatcher only
 * when it differs from the last value sent.
 */
package com.talmetro.carv.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import com.talmetro.carv.utils.seconds
import com.zenreria.rxredux.core.Dispatcher

import timber.log.Timber

class Battery : BroadcastReceiver() {

    /**
     * Starts at -1 so that the first real reading differs from it and is dispatched.
     */
    var lastLevel: Float = -1.0f

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // Scales the level to a percentage, so a level of 45 on a scale of 50 gives 4500 / 50
            // = 90.0.
            val value = ((intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100).toFloat() / intent.getIntExtra(
                BatteryManager.EXTRA_SCALE,
                -1
            ).toFloat())
            if (value != lastLevel) {
                lastLevel = value
                // Tags the new level with the current time from seconds.
                Dispatcher.dispatch(PhoneBatteryLevel(seconds, value))
            }
        } else
            Timber.w("Null Battery intent")
    }

}
