/*
 * Factory that returns a new GpsStatusListener observable for the given context.
 */
@file:JvmName("GpsStatusListenerKt")

package com.talmetro.carv.device.phone.gps

import android.content.Context
import io.reactivex.Observable

fun gpsStatusListener(context: Context): Observable<GpsStatus> {
    return GpsStatusListener(context)
}
