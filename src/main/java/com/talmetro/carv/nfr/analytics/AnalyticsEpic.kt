/*
 * Builds an epic from two streams, and neither emits actions, because each ends in ignoreElements.
 * The first sends the analytics event of each EventForAnalytics action. The second counts
 * DATA_BUFFER_FULL status results in one-minute windows. It reports each non-zero count as an
 * error_data_buffer_full event.
 */
package com.talmetro.carv.nfr.analytics

import com.talmetro.carv.proto.ble.Code
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun <T : State> analyticsEpic(analytics: Analytics): (EpicParams<Action, T>) -> Observable<Action> = buildEpic("analytics") {
    withEpic { (actions) ->
        actions
            .filter { EventForAnalytics::class.java.isInstance(it) }
            .cast(EventForAnalytics::class.java)
            .doOnNext {
                analytics.dispatch(it.analyticsEvent())
            }
            .ignoreElements().toObservable()
    }
    withEpic { (actions) ->
        actions
            .filter { CarvDeviceResults.Characteristics.Data.STATUS::class.java.isInstance(it) }
            .cast(CarvDeviceResults.Characteristics.Data.STATUS::class.java)
            .filter { it.status.code == Code.DATA_BUFFER_FULL }
            .window(1, TimeUnit.MINUTES)
            .flatMapSingle { it.count() }
            .doOnNext {
                // Windows close every minute even with no matching status, so a count of zero is
                // skipped. For example, three buffer-full statuses in one minute send count "3".
                if (it > 0) {
                    analytics.dispatch(with(AnalyticsEvents) { from("error_data_buffer_full").withStringParam("count", it.toString()) })
                }
            }
            .ignoreElements().toObservable()
    }
}
