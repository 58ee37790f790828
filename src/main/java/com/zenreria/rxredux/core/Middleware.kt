package com.zenreria.rxredux.core

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Attached to a store when the store is built; the store disposes what it returns on destroy.
 */
fun interface Middleware<S : State> {
    fun connect(store: Store<S>): Disposable
}

/**
 * Runs the epic on the store's actions and state and dispatches every action it emits back to
 * the store.
 */
fun <S : State> toMiddleware(epic: (EpicParams<Action, S>) -> Observable<out Action>): Middleware<S> =
    Middleware { store ->
        epic(EpicParams(store.actions, store.updates))
            .subscribe({ store.dispatch(it) }, { Timber.e(it, "Epic ended with an error") })
    }

@JvmName("epicToMiddleware")
fun <S : State> ((EpicParams<Action, S>) -> Observable<out Action>).toMiddleware(): Middleware<S> =
    toMiddleware(this)
