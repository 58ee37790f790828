/*
 * Returns a GPS instance, built from the context and the capAccuracy flag, as the event stream.
 */
package com.talmetro.carv.device.phone.gps

import android.content.Context

import com.talmetro.carv.device.phone.PhoneDataEvents

import io.reactivex.Observable

/**
 * Use [GPS]
 */
fun gpsUpdates(
  context: Context,
  capAccuracy: Boolean
): Observable<PhoneDataEvents.GpsEvents> {
  return GPS(context, capAccuracy)
}
