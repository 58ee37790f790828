/*
 * Shows live GNSS satellite data in a full-height developer bottom sheet. On each start it pushes
 * InitialState into a PublishSubject. Then, on API 24+ with fine-location permission, it registers
 * a GnssStatus callback on the main looper that pushes each update as a Status state. The base
 * class subscribes to that subject and renders every state through items(). onStop unregisters the
 * callback, so updates flow only while the sheet is started.
 */
package com.talmetro.carv.ui.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.talmetro.carv.ui.components.list.item.SpinnerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class DevDialogGpsStatus : BottomSheetWithRecycler<DevDialogGpsStatus.UiState>(name = "GPS Status", fullHeight = true) {

    lateinit var lm: LocationManager
    /**
     * A PublishSubject does not replay, so only states emitted after the base class subscribes in
     * onStart reach the list.
     */
    var stateStream: PublishSubject<UiState> = PublishSubject.create()

    override fun state(): PublishSubject<UiState> {
        return stateStream
    }

    sealed class UiState {
        object InitialState : UiState()
        data class Status(val status: GnssStatus) : UiState()
    }

    /**
     * Status yields a title, then on API 24+ a satellite count line and one text item per
     * satellite index. For example, a status with 3 satellites gives 5 items, while below API 24
     * only the title is shown.
     */
    override fun items(state: UiState): List<Item> {

        return when (state) {
            is UiState.Status -> buildList {
                val status = state.status
                add(TextItem.title("GPS Info"))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    add(TextItem.bodyText("Satellites: ${status.satelliteCount}"))

                    addAll(
                        (0 until status.satelliteCount).map {
                        val satIndex = it
                        // The baseband carrier-to-noise value is read only on API 30 and shows
                        // "error" below it.
                        TextItem.bodyText(
                            """
                        usedInFix: ${status.usedInFix(satIndex)}
                        baseband carrier-to-noise density: ${
                                if (Build.VERSION.SDK_INT >= 30) {
                                    status.getBasebandCn0DbHz(
                                        satIndex
                                    ).toString()
                                } else "error"
                            } dB-Hz
                        carrier-to-noise density: ${
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    status.getCn0DbHz(
                                        satIndex
                                    ).toString()
                                } else "error"
                            } dB-Hz
                        constellation type: ${status.getConstellationType(satIndex)} dB-Hz
                        elevation: ${status.getElevationDegrees(satIndex)} degrees
                        svid: ${status.getSvid(satIndex)}
                    """.trimIndent()
                        )
                    }
                    )
                }
            }


            is UiState.InitialState -> listOf(
                TextItem.title("This only works when recording!"),
                SpinnerItem(),
            )
        }
    }




    /**
     * Holds the registered callback so onStop can unregister it. It stays null when the API level
     * or permission check fails, and onStop then does nothing.
     */
    var cb: GnssStatus.Callback? = null

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // super.onStart() has to run first because it subscribes to stateStream. Without that
        // subscription this InitialState emission would be lost, leaving the list empty until the
        // first satellite update.
        stateStream.onNext(UiState.InitialState)
        lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.i("Registering GNSS Stauts callback")
                cb = object : GnssStatus.Callback() {
                    override fun onSatelliteStatusChanged(status: GnssStatus) {
                        super.onSatelliteStatusChanged(status)
                        Timber.i(status.toString())
                        stateStream.onNext(UiState.Status(status))
                    }

                    override fun onFirstFix(ttffMillis: Int) {
                        super.onFirstFix(ttffMillis)
                        // Integer division truncates, so a 4500 ms fix is logged as 4 seconds.
                        Timber.i("GPS: time to first fix: ${ttffMillis / 1000} seconds")
                    }
                }.also {
                    // Callbacks are delivered on the main looper, so onNext is always called on
                    // the main thread.
                    lm.registerGnssStatusCallback(it, Handler(Looper.getMainLooper()))
                }
            } else {
                Timber.e("Trying to get GPS Status but no permission to do so")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        cb?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lm.unregisterGnssStatusCallback(it)
            }
        }
    }

}
