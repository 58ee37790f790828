package com.zenreria.rxredux.core

import io.reactivex.Observable

/**
 * What an epic is given: the store's actions (each one after it has been reduced) and its state.
 * The state stream starts with the current state, so blockingFirst() and withLatestFrom see it
 * at once.
 */
data class EpicParams<A : Action, S : State>(
    val actions: Observable<A>,
    val state: Observable<S>
)
