/*
 * Runs the sync engine in a blocking loop exposed as an RxJava Completable and dispatches each
 * cycle's outcome through Dispatcher. Each pass checks app support, skips when there is no user,
 * reports reachability from the current connectivity, then runs one sync cycle.
 */
package com.talmetro.carv.sync

import android.content.Context

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Sync
import com.talmetro.carv.utils.Result
import com.zenreria.rxredux.core.Dispatcher

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposables

import java.util.concurrent.atomic.AtomicBoolean

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class SyncWorker(val sync: Sync) : Completable(), KoinComponent {

    private val app by inject<App>()
    private val applicationContext by inject<Context>()
    private val appPreferences by inject<AppPreferences>()

    /**
     * Runs on the subscribing thread and blocks it until the subscription is disposed.
     */
    override fun subscribeActual(observer: CompletableObserver?) {
        // Disposing the subscription clears this flag, but the loop checks it only at the end of a
        // pass, so the current pass finishes first.
        val ab = AtomicBoolean(true)

        observer?.onSubscribe(Disposables.fromAction { ab.set(false) })

        Timber.i("Starting sync")
        do {
            // Dispatching not-supported does not stop the pass.
            if (!sync.checkAppSupported()) {
                Dispatcher.dispatch(SyncResult.AppNotSupported)
            }

            // Inside do-while, continue jumps straight to the flag check, so without a user the
            // loop re-polls with no pause.
            if (!app.hasUser()) continue

            // Update connectivity
            val connectivityStatus = getConnectivityStatus(appPreferences, applicationContext)
            val (allowed, possible) = connectivityStatus
            // The argument order here is possible first, then allowed.
            sync.setReachable(possible, allowed)

            // Run a complete sync cycle
            when (val result = sync.once()) {
                is Result.Success -> {
                    val status = result.value.status
                    Dispatcher.dispatch(SyncResult.SyncSuccess(status, connectivityStatus))
                }
                is Result.Failure -> {
                    Dispatcher.dispatch(SyncResult.SyncFailure(result.value, connectivityStatus))

                    try {
                        // A failure waits one second before the next pass, while a success loops
                        // straight on.
                        Thread.sleep(1000)
                    } catch (e: Throwable) {
                        Timber.e("Error sleeping when sync error: $e")
                    }
                }
            }
        } while (ab.get())
        Timber.i("Ending sync")
    }
}
