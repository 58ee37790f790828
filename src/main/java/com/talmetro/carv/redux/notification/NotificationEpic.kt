/*
 * Watches the redux action stream for stopped recordings and, on the IO scheduler, schedules an
 * end-of-day notification through WorkManager when the stop had runs, the device hour check passes
 * and today's ski IQ qualifies. The epic only causes side effects and emits no actions back to the
 * store.
 */
package com.talmetro.carv.redux.notification

import androidx.work.WorkManager
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.engine.ktx.shouldSendEndOfDayNotification
import com.talmetro.carv.notification.scheduleEndOfDayNotification
import com.talmetro.carv.provider.device.DeviceInfoProvider
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The state half of the epic params is ignored, so decisions rest on the action, device clock and
 * user data.
 */
fun notificationEpic(workManager: WorkManager, deviceInfoProvider: DeviceInfoProvider, user: User, stringProvider: StringResourceProvider, formatter: Formatter) = epic<Action, AppState> { (actions, _) ->
    actions
        .filter(RecordingResults.StopResults.StoppedRecording::class.java::isInstance)
        .cast(RecordingResults.StopResults.StoppedRecording::class.java)
        .observeOn(Schedulers.io())
        .doOnNext {
            val endOfDay = 18
            val afterEndOfDay = deviceInfoProvider.dateTime.hour < endOfDay

            if (it.hasRuns && afterEndOfDay) {

                // Null when there is no today entry, activity or IQ, which all fall to the warning
                // below.
                val skiIQ = user.getToday()?.activity?.iq

                if (skiIQ != null) {
                    if (skiIQ.shouldSendEndOfDayNotification()) {
                        scheduleEndOfDayNotification(
                                workManager,
                                stringProvider.getString(R.string.notification_end_of_day_title),
                                stringProvider.getString(R.string.notification_end_of_day_content, skiIQ.formatWithDefault(formatter))
                        )
                    } else {
                        Timber.w("Todays activity ski IQ has kind ${skiIQ.kind} so we're not showing an end of day notification ")
                    }
                } else {
                    Timber.w("Todays activity doesn't have a ski iq so we can't schedule an end of day notification")
                }
            }
        }
        .ignoreElements()
        .toObservable()
}
