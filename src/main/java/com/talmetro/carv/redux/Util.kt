/*
 * Helpers for rxredux epics built on RxJava: filtering action streams down to one type, verbose
 * Timber logging of stream lifecycle events, and running an epic only between a start and a stop
 * signal. Each logging helper adds doOnSubscribe, doOnDispose, doOnComplete and doOnError hooks.
 * Most of them format their message through LOG_PATTERN with the event name, the stream type, the
 * caller's label and onThread.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.dsl.transformOutput

import io.reactivex.Completable
import io.reactivex.Observable

import timber.log.Timber

/**
 * Filters the stream down to items of type [R] and casts them to it.
 *
 * Example:
 * actions.ofTypeSafe<SomeAction>()
 */
inline fun <reified R : Any> Observable<in R>.ofTypeSafe(): Observable<R> {
    // The filter runs before the cast, so cast only sees instances of R and cannot fail. The `in
    // R` bound lets this be called on a stream of any supertype of R.
    return filter { R::class.java.isInstance(it) }.cast(R::class.java)
}

/**
 * The hooks sit after the type filter, so they report the filtered stream's lifecycle as seen by
 * its subscriber.
 */
inline fun <reified R : Any> Observable<in R>.ofTypeSafeLogged(what: String): Observable<R> {
    return this
        .ofTypeSafe<R>()
        .doOnSubscribe { Timber.v(LOG_PATTERN, "onSubscribe", "Observable<${R::class.simpleName}>", "($what)", onThread()) }
        .doOnDispose { Timber.v(LOG_PATTERN, "onDispose", "Observable<${R::class.simpleName}>", "($what)", onThread()) }
        .doOnComplete { Timber.v(LOG_PATTERN, "onComplete", "Observable<${R::class.simpleName}>", "($what)", onThread()) }
        .doOnError { Timber.v(LOG_PATTERN, "onError", "Observable<${R::class.simpleName}>", "($what)", onThread()) }
}

/**
 * The class object is read once into a local, and the filter closure reuses it. Any element type
 * is accepted as the receiver.
 */
inline fun <reified R : Any> Observable<*>.ofTypeLogged(what: String): Observable<R> {
    val classss = R::class.java
    return this
        .filter { classss.isInstance(it) }
        .cast(classss)
}

/**
 * transformOutput applies the hooks to the epic's output stream each time the epic runs. A is not
 * reified, so the log always names Action rather than the concrete type.
 */
fun <A : Action, S : State> EpicType<A, S>.withLogging(what: String): EpicType<A, S> {
    return transformOutput {
        this
            .doOnSubscribe { Timber.v(LOG_PATTERN, "onSubscribe", "Observable<${Action::class.simpleName}>", "($what)", onThread()) }
            .doOnDispose { Timber.v(LOG_PATTERN, "onDispose", "Observable<${Action::class.simpleName}>", "($what)", onThread()) }
            .doOnComplete { Timber.v(LOG_PATTERN, "onComplete", "Observable<${Action::class.simpleName}>", "($what)", onThread()) }
            .doOnError { Timber.v(LOG_PATTERN, "onError", "Observable<${Action::class.simpleName}>", "($what)", onThread()) }
    }
}

/**
 * The slots fill in order, for example "onSubscribe Observable<Foo> (load) on thread main".
 */
const val LOG_PATTERN = "%s %s %s %s"

/**
 * This is read when the hook fires, so it shows the thread that delivered the event.
 */
fun onThread(): String {
    return "on thread ${Thread.currentThread().name}"
}

/**
 * T is reified so that its simple name can appear in the message.
 */
inline fun <reified T> Observable<T>.withLogging(what: String): Observable<T> {
    return doOnSubscribe { Timber.v(LOG_PATTERN, "onSubscribe", "Observable<${T::class.simpleName}>", "($what)", onThread()) }
        .doOnDispose { Timber.v(LOG_PATTERN, "onDispose", "Observable<${T::class.simpleName}>", "($what)", onThread()) }
        .doOnComplete { Timber.v(LOG_PATTERN, "onComplete", "Observable<${T::class.simpleName}>", "($what)", onThread()) }
        .doOnError { Timber.v(LOG_PATTERN, "onError", "Observable<${T::class.simpleName}>", "($what)", onThread()) }
}

/**
 * Completable has no element type, so these messages are built inline without LOG_PATTERN.
 */
fun Completable.withLogging(what: String): Completable {
    return doOnSubscribe { Timber.v("onSubscribe($what) ${onThread()}") }
        .doOnDispose { Timber.v("onDispose($what) ${onThread()}") }
        .doOnComplete { Timber.v("onSComplete($what) ${onThread()}") }
        .doOnError { Timber.v("onError($what) ${onThread()}") }
}

/**
 * Runs the epic built from each [Start] action until a [Stop] action arrives;
 * a newer [Start] replaces the running epic.
 */
inline fun <reified Start : A, reified Stop : A, A : Action, S : State> betweenEvents(
    crossinline getEpic: (Start) -> EpicType<A, S>
): EpicType<A, S> = { (actions, state) ->
    val stop = actions.ofTypeSafe<Stop>()
    actions
        .ofTypeSafe<Start>()
        .switchMap {
            // switchMap disposes the running inner epic when a new Start arrives. takeUntil then
            // ends the current epic on the first Stop, and a later Start builds a fresh one. The
            // inner epic sees the full actions and state streams.
            getEpic(it)(EpicParams(actions, state)).takeUntil(stop)
        }
}

/**
 * The caller supplies start and stop directly, so neither is taken from actions, and stop may emit
 * any type.
 */
fun <Start : A, A : Action, S : State> betweenEvents(
    start: Observable<Start>,
    stop: Observable<out Any>,
    getEpic: (Start) -> EpicType<A, S>
): EpicType<A, S> = { (actions, state) ->
    start
        .switchMap {
            getEpic(it)(EpicParams(actions, state)).takeUntil(stop)
        }
}
