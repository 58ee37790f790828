/*
 * Opens a direct BLE connection to a tracker and turns it into a stream of ConnectedResult values.
 * Each attempt emits TrackerConnecting, a successful link emits TrackerConnected with a fresh
 * CarvDeviceController, and each failure emits TrackerDisconnected. A failure is retried after a
 * one-second wait until the retry budget runs out or disconnect emits, and the stream then ends
 * with a final TrackerDisconnected. replayingShare lets all subscribers share one connection, and
 * late subscribers get the latest result.
 */
package com.talmetro.carv.device.carv

import com.jakewharton.rx.replayingShare
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ConnectedResult
import com.talmetro.carv.rust.TrackerManager
import com.polidea.rxandroidble2.RxBleDevice
import com.zenreria.rxredux.core.Action
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * 8 * 60 * 60 = 28800 retries, each at least one second apart, so retrying can last eight hours or
 * more.
 */
private const val MAX_RETRIES = 8 * 60 * 60

fun RxBleDevice.connect(
    side: Side,
    disconnect: Observable<out Action>,
    trackerManager: TrackerManager,
    debugMode: Boolean
): Observable<ConnectedResult> {
    return establishConnection(false)
        .map<ConnectedResult> { connection ->
            // put default offset here
            trackerManager.setZeroPointOffset(Force.ZERO_POINT_OFFSET)
            trackerManager.resetTimestamps()
            trackerManager.interpolate(!debugMode)

            // Runs on every successful attempt, so each retry gets its own controller and a
            // freshly reset tracker.
            val controller = CarvDeviceController(side, this, connection, trackerManager)
            ConnectedResult.TrackerConnected(side, this, connection, controller)
        }
        .startWith(ConnectedResult.TrackerConnecting(side, macAddress))
        .takeUntil(disconnect)
        .onErrorResumeNext { e: Throwable ->
            Observable.just(ConnectedResult.TrackerDisconnected(side, macAddress, e.message.toString()))
                .concatWith(Observable.error(e))
        }
        .retryWhen(
            { errors ->
                errors.zipWith(
                    Observable.range(1, MAX_RETRIES),
                    BiFunction<Throwable, Int, Pair<Int, Throwable>> { err, i -> i to err }
                )
                    .doOnNext { (i, e) ->
                        Timber.w("Retry $i / $MAX_RETRIES for $side $macAddress. Error: $e")
                    }
                    .flatMap {
                        Observable.timer(1, TimeUnit.SECONDS)
                    }
                    .takeUntil(disconnect)
            }
        )
        .concatWith(Observable.just<ConnectedResult>(ConnectedResult.TrackerDisconnected(side, macAddress, "Subscription terminated")))
        .replayingShare()
}
