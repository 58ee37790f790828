/*
 * Turns GPS availability events into spoken feedback actions by deriving a lost-signal stream from
 * unavailable events and a found-signal stream that reacts only after a loss was announced.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.speech.SpeechEvents
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable
import io.reactivex.rxkotlin.merge
import java.util.concurrent.TimeUnit

// Announces a GPS loss once the signal stays away for 7 seconds, then announces the next time it is found again.
object SpeakGpsAvailabilityChangeEpic : (EpicParams<Action, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        val (actions) = params

        // Shared because it is subscribed both inside each timer's takeUntil and by the
        // found-feedback stream.
        val gpsAvailable = actions.ofType(PhoneDataEvents.GpsEvents.GpsAvailability.GpsAvailable::class.java).share()
        val gpsUnAvailable = actions.ofType(PhoneDataEvents.GpsEvents.GpsAvailability.GpsUnAvailable::class.java)

        // switchMap restarts the 7-second timer on every unavailable event. If GpsAvailable
        // arrives before the timer fires, takeUntil cancels it, so a 3-second dropout produces no
        // announcement.
        val gpsLostFeedback = gpsUnAvailable.switchMap { gps ->
            Observable.timer(7, TimeUnit.SECONDS)
                .map { gps }
                .takeUntil(gpsAvailable)
        }.map {
            SpeechEvents.Speak.SpeakAppFeedback("GPS signal lost")
        }.share()

        // Each lost announcement waits for the next available event, and take(1) speaks the found
        // message only once. A further loss switches to a new wait, and gpsLostFeedback is shared
        // because both this stream and the merge subscribe to it.
        val gpsFoundFeedback = gpsLostFeedback.switchMap {
            gpsAvailable.take(1).map {
                SpeechEvents.Speak.SpeakAppFeedback("GPS signal found")
            }
        }

        return listOf(gpsLostFeedback, gpsFoundFeedback).merge()
    }

}
