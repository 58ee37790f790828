/*
 * Loads a leaderboard for a request through rxifyApiStatus. It first applies the request's filter
 * and takes the leaderboard for its period, then tags every state with the request.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.rust.LeaderboardManager
import com.zenreria.rxredux.core.Result
import io.reactivex.Observable
import timber.log.Timber

fun LeaderboardManager.rxLeaderboard(request: LeaderboardReq): Observable<Result> {
    // setFilter and withPeriod run as soon as rxLeaderboard is called, on the caller's thread, not
    // when the observable is subscribed.
    setFilter(request)
    val leaderboard = withPeriod(request.period)

    return rxifyApiStatus(
        {
            val startTimeNs = System.nanoTime()

            val result = leaderboard.get()

            val endTimeNs = System.nanoTime()
            Timber.v("Took ${(endTimeNs - startTimeNs) / 1000000.0} ms to load leaderboard on thread ${Thread.currentThread().name}")

            result
        },
        { LeaderboardResults.LoadLeaderboard.Loading(request) },
        { LeaderboardResults.LoadLeaderboard.Success(request, leaderboard, favouritesCount()) },
        { LeaderboardResults.LoadLeaderboard.Failure(request, it, leaderboard) },
        { LeaderboardResults.LoadLeaderboard.Error(request, it) }
    )
}
