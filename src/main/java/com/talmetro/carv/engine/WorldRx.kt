/*
 * Exposes World geographic queries as RxJava Singles that run on the io scheduler. Each function
 * defers its blocking query with fromCallable, so the work starts only on subscription and runs
 * again for every subscriber. Each one logs the elapsed time and thread name at verbose level,
 * then maps the returned value into the matching WorldResult.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.geo.Point
import com.talmetro.carv.redux.leaderboard.types.WorldResult
import com.talmetro.carv.rust.World
import com.talmetro.carv.utils.toGeoCoord
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

fun World.Companion.getSuggestedCountriesRx(coordinate: Coordinate): Single<WorldResult.LoadedSuggestedCountries> {
    return Single.fromCallable {
        // Holds a System.nanoTime reading. The log divides the difference by 1_000_000 to print
        // milliseconds, so 2_500_000 ns prints as 2.5 ms.
        val startTimeMillis = System.nanoTime()
        // Requests only the one nearest country to the given coordinate, converted to a geo Point.
        val result = World.getNearestCountries(Point(coordinate.toGeoCoord()), 1)
        Timber.v("Took ${(System.nanoTime() - startTimeMillis).toDouble() / 1_000_000} ms to get suggested countries on thread ${Thread.currentThread().name}")
        result
    }
        .map { WorldResult.LoadedSuggestedCountries(it) }
        .subscribeOn(Schedulers.io())
}

fun World.Companion.getCountriesByResortCountRx(count: Int): Single<WorldResult.LoadedTopCountries> {
    return Single.fromCallable {
        val startTimeMillis = System.nanoTime()
        // The Int count is widened to Long, the type the World query takes.
        val result = getCountriesByResortsCount(count.toLong())
        Timber.v("Took ${(System.nanoTime() - startTimeMillis).toDouble() / 1_000_000} ms to get top countries on thread ${Thread.currentThread().name}")
        result
    }
        .map { WorldResult.LoadedTopCountries(it) }
        .subscribeOn(Schedulers.io())
}

fun World.Companion.getNearbyResortsRx(count: Int, coordinate: Coordinate): Single<WorldResult.LoadedNearbyResorts> {
    return Single.fromCallable {
        val startTime = System.nanoTime()
        val result = getNearestResorts(Point(coordinate.toGeoCoord()), count.toLong())
        Timber.v("Took ${(System.nanoTime() - startTime).toDouble() / 1_000_000} ms to get nearby resorts on thread ${Thread.currentThread().name}")
        result
    }
        .map { WorldResult.LoadedNearbyResorts(it) }
        .subscribeOn(Schedulers.io())
}

fun World.Companion.getNearbyPistesRx(count: Int, coordinate: Coordinate, resort: Resort): Single<WorldResult.LoadedNearbyPistes> {
    return Single.fromCallable {
        val startTimeMillis = System.nanoTime()
        // Restricts the nearest-piste search to pistes of the given resort, ranked by distance
        // from the coordinate.
        val result = getNearestPistesInResort(Point(coordinate.toGeoCoord()), resort, count.toLong())
        Timber.v("Took ${(System.nanoTime() - startTimeMillis).toDouble() / 1_000_000} ms to get nearby pistes on thread ${Thread.currentThread().name}")
        result
    }
        .map { WorldResult.LoadedNearbyPistes(it) }
        .subscribeOn(Schedulers.io())
}
