/*
 * Fetches the fused provider's cached last location once, as a Single, after checking location
 * permission. Every outcome goes through onSuccess as a GpsResult, including missing permission, a
 * null location, cancellation and failure. Callers therefore branch on the result type rather than
 * on an error.
 */
package com.talmetro.carv.device.phone.gps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationServices

import io.reactivex.Single

import timber.log.Timber

/**
 * Gets the last known GPS on this device
 */
fun lastKnownGps(context: Context): Single<GpsResult> = Single
  .create<GpsResult> { emitter ->
    Timber.v("Checking location permissions")
    // Either permission alone is enough here, unlike hasLocationPermissions, which needs both.
    val granted =
      (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
        (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

    if (!granted) {
      Timber.e("Location permissions not granted")

      // Returning early skips the location request entirely.
      return@create emitter.onSuccess(GpsResult.GpsFailure("Location permissions not granted"))
    }

    LocationServices
      .getFusedLocationProviderClient(context)
      .lastLocation
      .addOnSuccessListener { location ->
        if (location != null) {
          emitter.onSuccess(GpsResult.GpsSuccess(location))
        } else {
          emitter.onSuccess(GpsResult.GpsFailure("Null GPS"))
        }
      }
      .addOnCanceledListener {
        Timber.w("Ad hoc location request cancelled")
        emitter.onSuccess(GpsResult.GpsFailure("Location listener cancelled"))
      }
      .addOnFailureListener {
        Timber.w("Ad hoc location request failed: $it")
        // The failure's exception travels with the result so the caller can inspect it.
        emitter.onSuccess(GpsResult.GpsFailure("Location listener failed", it))
      }
  }
  .doOnEvent { a, b -> Timber.log(if (b != null) Log.ERROR else Log.INFO, "lastKnownGps: result: $a, error: $b") }
