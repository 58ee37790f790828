/*
 * Exposes the fused location provider as an Rx Observable of GPS events. Each subscription builds
 * its own client, a high-accuracy request and a Listener tied to that observer. The Listener turns
 * each location into an event, adds any extra event from checkTimestampDiff, and maps availability
 * changes to GpsAvailable or GpsUnAvailable. Updates are requested only when location permissions
 * are held; otherwise nothing is emitted, but a disposable is still handed over, and disposing it
 * removes the Listener.
 */
package com.talmetro.carv.device.phone.gps

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.talmetro.carv.device.phone.PhoneDataEvents
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import timber.log.Timber

internal class FusedGPS(private val context: Context, val capVerticalAccuracy: Boolean) :
    Observable<PhoneDataEvents.GpsEvents>() {

    override fun subscribeActual(observer: Observer<in PhoneDataEvents.GpsEvents>) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Interval and fastest interval are both 1000 ms, so updates are asked for once per second
        // and are not delivered more often than that.
        val req = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(1000)
            .setFastestInterval(1000)


        val stuff = Listener(observer, capVerticalAccuracy)

        if (context.hasLocationPermissions()) {
            // Callbacks are posted to the main looper, so onNext runs on the main thread whatever
            // scheduler the subscription was made on.
            fusedLocationClient.requestLocationUpdates(req, stuff, Looper.getMainLooper())
            Timber.d("Added Fused GPS location listener")
        } else {
            Timber.e("Subscribed to Fused GPS listener without Location permissions. Nothing will be emitted!")
        }

        // The disposable removes this same Listener instance, which ties the request's lifetime to
        // this one subscription; it runs even if no updates were requested.
        observer.onSubscribe(Disposables.fromAction {
            fusedLocationClient.removeLocationUpdates(stuff)
            Timber.d("Removed Fused GPS listener")
        })
    }

    class Listener(
        val observer: Observer<in PhoneDataEvents.GpsEvents>,
        val capAccuracy: Boolean
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result can batch several locations; they are handled in order, so each location's
            // main event is emitted before its optional extra event.
            for (location in locationResult.locations) {
                val event = location.toEvent(capAccuracy)

                observer.onNext(event)

                // Emit an additional event if the timestamp difference is too large
                event.checkTimestampDiff()?.let {
                    observer.onNext(it)
                }
            }
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            super.onLocationAvailability(availability)
            if (availability.isLocationAvailable) {
                observer.onNext(PhoneDataEvents.GpsEvents.GpsAvailability.GpsAvailable)
            } else {
                observer.onNext(PhoneDataEvents.GpsEvents.GpsAvailability.GpsUnAvailable)
            }
        }
    }
}
