/*
 * Replays a recorded session as an Observable of SimulatedEvent: a native StreamSimulator for the
 * given uuid is pulled repeatedly at a caller-controlled speed, sensor events are kept, the
 * recorded session config is kept only when requested, and each kept event is wrapped as a redux
 * Result that opts out of logging.
 */
package com.talmetro.carv.simulator

import com.talmetro.carv.proto.stream.Event
import com.talmetro.carv.rust.StreamSimulator
import com.talmetro.carv.utils.stringify
import com.zenreria.rxredux.core.Result
import io.reactivex.Observable
import timber.log.Timber

class RxSimulator {
    data class SimulatedEvent(val event: Event) : Result {
        override fun shouldLog(): Boolean = false
    }

    /**
     * speed is called again before every pull, so changing its result alters the replay rate
     * mid-stream; the simulator is built once here and shared by every subscription.
     */
    fun events(uuid: String, speed: () -> Double, useOriginalConfig: Boolean): Observable<SimulatedEvent> {
        Timber.i("Creating simulator from $uuid")
        val simulator = StreamSimulator.forUuid(uuid)
        Timber.i("Created simulator from $uuid")

        // defer builds the lazy sequence per subscriber; generateSequence ends the stream the
        // first time pull returns null.
        return Observable.defer {
            Observable.fromIterable(
                    generateSequence { simulator.pull(speed()) }
                            .filter {
                                // Any event type not listed here is dropped.
                                when (it.data) {
                                    // Sensor data is always passed on
                                    is Event.Data.Gps,
                                    is Event.Data.Barometer,
                                    is Event.Data.PhoneAcceleration,
                                    is Event.Data.PhoneOrientation,
                                    is Event.Data.LeftTemperature,
                                    is Event.Data.RightTemperature,
                                    is Event.Data.LeftCarv,
                                    is Event.Data.RightCarv -> true
                                    // The recorded session config is only passed on when using the original config
                                    is Event.Data.SessionConfig -> {
                                        if(useOriginalConfig) {
                                            Timber.i("Using original session config for simulation:\n\t${it.data.value.stringify()}")
                                            true
                                        } else false
                                    }
                                    else -> false
                                }
                            }
                            .map {
                                SimulatedEvent(it)
                            }
                            .asIterable())
        }
    }
}
