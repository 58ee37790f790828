package com.zenreria.rxredux.core

import io.reactivex.Observable

interface Store<S : State> {

    /**
     * Every action the store reduces, emitted after the state has been reduced from it.
     */
    val actions: Observable<Action>

    /**
     * The state: the current one on subscribe, then each new one.
     */
    val updates: Observable<S>

    fun currentViewState(): S

    fun dispatch(action: Action)

    /**
     * Stops the middleware and reducing, and completes [actions] and [updates].
     */
    fun destroy()
}
