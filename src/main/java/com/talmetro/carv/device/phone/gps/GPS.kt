/*
 * Provides the same GPS event stream as FusedGPS, but from the platform LocationManager's GPS
 * provider. Each subscription registers its own Listener on the main looper, but only when
 * location permissions are held; otherwise it only logs an error. The Listener emits one event per
 * location, followed by any extra event from checkTimestampDiff. Enabling or disabling the GPS
 * provider becomes an availability event, while other providers are only logged. Disposing removes
 * the Listener from the LocationManager.
 */
package com.talmetro.carv.device.phone.gps

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.talmetro.carv.device.phone.PhoneDataEvents
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import timber.log.Timber

internal class GPS(private val context: Context, val capVerticalAccuracy: Boolean) :
    Observable<PhoneDataEvents.GpsEvents>() {
    override fun subscribeActual(observer: Observer<in PhoneDataEvents.GpsEvents>) {
        // Acquire a reference to the system Location Manager
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val stuff = Listener(observer, capVerticalAccuracy)


        // The 1000L and 1.0f arguments are the minimum time in ms and minimum distance in metres
        // between updates.
        if (context.hasLocationPermissions()) {
            // Register the listener with the Location Manager to receive location updates
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000L,
                1.0f,
                stuff,
                Looper.getMainLooper()
            )
            Timber.d("Added GPS location listener")
        } else {
            Timber.e("Subscribed to GPS listener without Location permissions. Nothing will be emitted!")
        }
        observer.onSubscribe(Disposables.fromAction {
            locationManager.removeUpdates(stuff)
            Timber.d("Removed GPS listener")
        })
    }

    class Listener(
        val observer: Observer<in PhoneDataEvents.GpsEvents>,
        val capAccuracy: Boolean
    ) : LocationListener {
        /**
         * Called once per location, so unlike the fused batch there is no loop here.
         */
        override fun onLocationChanged(location: Location) {
            val event = location.toEvent(capAccuracy)
            observer.onNext(event)

            // Emit an additional event if the timestamp difference is too large
            event.checkTimestampDiff()?.let {
                observer.onNext(it)
            }
        }

        override fun onProviderEnabled(provider: String) {
            // Only the GPS provider changes availability; a notice about any other provider is
            // logged as a warning and emits nothing.
            if (provider == LocationManager.GPS_PROVIDER) {
                observer.onNext(PhoneDataEvents.GpsEvents.GpsAvailability.GpsAvailable)
            } else {
                Timber.w("GPS::Listener::onProviderEnabled provider: $provider")
            }
        }

        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                observer.onNext(PhoneDataEvents.GpsEvents.GpsAvailability.GpsUnAvailable)
            } else {
                Timber.w("GPS::Listener::onProviderDisabled provider: $provider")
            }
        }

        /**
         * Left empty: availability comes only from the enable and disable callbacks, so status
         * changes produce no event.
         */
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // Nothing to do here
        }
    }
}
