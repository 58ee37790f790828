/*
 * Streams GNSS satellite status as GpsStatus values on API N (24) and above. Each subscription
 * registers its own GnssStatus.Callback on a main-looper Handler, but only if ACCESS_FINE_LOCATION
 * is granted; otherwise it logs an error and emits nothing, while still handing over a disposable.
 * Each satellite status change emits one GpsStatus, and the first fix is only logged. Disposing
 * unregisters the callback. Below N, the subscriber gets an already-disposed disposable and
 * completes at once.
 */
package com.talmetro.carv.device.phone.gps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import timber.log.Timber

class GpsStatusListener(private val context: Context) : Observable<GpsStatus>() {
    override fun subscribeActual(observer: Observer<in GpsStatus>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val gnssStatusCallback: GnssStatus.Callback = object : GnssStatus.Callback() {
                override fun onSatelliteStatusChanged(status: GnssStatus) {
                    super.onSatelliteStatusChanged(status)
                    observer.onNext(GpsStatus(status))
                }

                override fun onFirstFix(ttffMillis: Int) {
                    super.onFirstFix(ttffMillis)

                    // Integer division truncates, so 2500 ms is logged as 2 seconds.
                    val theTime = ttffMillis / 1000

                    Timber.i("GPS: time to first fix: $theTime seconds")
                }
            }

            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                Timber.i("Registering GPS status listener")
                locationManager.registerGnssStatusCallback(
                    gnssStatusCallback,
                    Handler(Looper.getMainLooper())
                )
            } else {
                Timber.e("Trying to register GPS Status listener but no permission to do so")
            }

            observer.onSubscribe(Disposables.fromAction {
                locationManager.unregisterGnssStatusCallback(gnssStatusCallback)
                Timber.d("Removed GPS status listener")
            })
        } else {
            // onSubscribe must come before onComplete, as the Rx observer protocol requires.
            observer.onSubscribe(Disposables.disposed())
            observer.onComplete()

            Timber.w("Can't register GpsStatusListener as we're not on or above Android N (24)")
        }
    }
}
