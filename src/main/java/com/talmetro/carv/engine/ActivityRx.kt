/*
 * Turns blocking Activity loads into RxJava Observables that run the load on the io scheduler and
 * log how long it took. Each stream first emits a loading state, then a success state. If the load
 * throws, onErrorReturn turns the error into an error result value, so subscribers get a value
 * rather than onError.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.redux.activity.types.LoadDayResult
import com.talmetro.carv.redux.activity.types.LoadDaysResult
import com.talmetro.carv.redux.activity.types.LoadRecentActivity
import com.talmetro.carv.rust.Activity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Emits LoadingDays on subscription, then LoadDaysSuccess holding the loaded result's all list, or
 * LoadDaysError if all() throws.
 */
fun Activity.rxLoadDays(): Observable<LoadDaysResult> {
    return Observable.fromCallable {
        val start = System.nanoTime()
        all().also {
            // Dividing nanoseconds by 1e6 gives milliseconds as a Double, e.g. 2,500,000 ns logs
            // as 2.5 ms.
            Timber.v("Took ${(System.nanoTime() - start) / 1e6} ms to load all days on thread ${Thread.currentThread().name}")
        }
    }.subscribeOn(Schedulers.io())
        .map<LoadDaysResult> { LoadDaysResult.LoadDaysSuccess(it.all) }
        .onErrorReturn {LoadDaysResult.LoadDaysError(it)}
        .startWith(LoadDaysResult.LoadingDays)
}

fun Activity.rxLoadDay(dateComponents: DateComponents): Observable<LoadDayResult> {
    // startWith comes before onErrorReturn here, unlike the other two functions; because startWith
    // only puts LoadingDay in front, an error from getDay still becomes LoadDayError.
    return Observable.fromCallable<LoadDayResult> {
        "load day $dateComponents".let { msg ->
            val start = System.nanoTime()
            // The timer starts after msg is built, so only getDay is measured.
            getDay(dateComponents)
                .also {
                    Timber.v("Took ${(System.nanoTime() - start) / 1e6} ms to $msg on thread ${Thread.currentThread().name}")
                }
        }.let {
            // Both success and error results carry the requested dateComponents along with the
            // outcome.
            LoadDayResult.LoadDaySuccess(dateComponents, it)
        }
    }.subscribeOn(Schedulers.io())
        .startWith(LoadDayResult.LoadingDay(dateComponents))
        .onErrorReturn { LoadDayResult.LoadDayError(dateComponents, it) }
}

fun Activity.rxLoadMostRecent(): Observable<LoadRecentActivity> {
    return Observable.fromCallable {
        val start = System.nanoTime()
        // Loads the item at index 0 through itemFor.
        itemFor(0)
            .also { Timber.v("Took ${(System.nanoTime() - start) / 1e6} ms to load all days on thread ${Thread.currentThread().name}") }
    }.subscribeOn(Schedulers.io())
        .map<LoadRecentActivity> { LoadRecentActivity.Success(it) }
        .onErrorReturn { LoadRecentActivity.Error(it) }
        .startWith(LoadRecentActivity.Loading)
}
