package com.zenreria.rxredux.core

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

/**
 * The app-wide action bus. Every [DiStore] reduces each action sent here and sends its own
 * dispatches and its epics' actions here, so all of them see the same actions in the same order.
 */
object Dispatcher {

    // Serialized: actions sent while one is being handled, from any thread or from inside a
    // subscriber, are queued and handled one at a time, in order.
    internal val bus: Relay<Action> = PublishRelay.create<Action>().toSerialized()

    val actions: Observable<Action> = bus.hide()

    fun dispatch(action: Action) = bus.accept(action)
}
