package com.zenreria.rxredux.core

import io.reactivex.Observable
import timber.log.Timber

/**
 * Declares an epic: a function from the epic params to the actions it emits, which the store
 * dispatches back to itself.
 */
fun <A : Action, S : State> epic(
    epic: (EpicParams<A, S>) -> Observable<out Action>
): (EpicParams<A, S>) -> Observable<Action> = { params -> epic(params).asActions() }

/**
 * Runs all the epics on the same params and merges what they emit. An error in any of them is
 * logged under [name] and ends the combined epic.
 */
fun <A : Action, S : State> combineEpics(
    name: String,
    vararg epics: (EpicParams<A, S>) -> Observable<out Action>
): (EpicParams<A, S>) -> Observable<Action> = { params ->
    Observable.merge(epics.map { it(params) })
        .doOnError { Timber.e(it, "Epic %s failed", name) }
}

// Observable is read-only, so one of a subtype of Action can be read as one of Action.
@Suppress("UNCHECKED_CAST")
internal fun Observable<out Action>.asActions(): Observable<Action> = this as Observable<Action>
