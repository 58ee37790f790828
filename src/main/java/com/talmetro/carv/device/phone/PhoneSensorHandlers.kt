package com.talmetro.carv.device.phone

import android.os.Handler
import android.os.HandlerThread

/**
 * Holds the handler threads for the phone sensors.
 * Each handler function creates a new [Handler] on the looper of the matching thread.
 */
object PhoneSensorHandlers {

    /**
     * These threads are created but not started here.
     */
    val orientationThread = HandlerThread("CarvPhoneOrientation")
    val accelerometerThread = HandlerThread("CarvPhoneAccelerometer")
    val pressureThread = HandlerThread("CarvPhonePressure")

    /**
     * Start the matching thread before calling this. Until then its looper is null, and a Handler
     * cannot be built on it. Each call returns a new Handler.
     */
    fun orientationHandler(): Handler = Handler(orientationThread.looper)
    fun accelerometerHandler(): Handler = Handler(accelerometerThread.looper)
    fun pressureHandler(): Handler = Handler(pressureThread.looper)
}
