package com.zenreria.rxredux.android

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.DiStore
import com.zenreria.rxredux.core.Event
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.core.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/*
 * Views subscribe through these: items are handed over on the main thread, and the subscription is
 * disposed by the scope (for a LifecycleOwner, at the event matching the one it was made in).
 */

/**
 * For state, actions and results alike: every item, except one that comes with a new state and equals the item
 * before it (a slice of the state that did not change).
 */
fun <T> Observable<T>.connect(scope: ScopeProvider, onNext: (T) -> Unit = {}): Disposable =
    distinctUntilChanged { before, item -> DiStore.isHandingState && item == before }.connectEvery(scope, onNext)

fun <T> Observable<T>.connect(owner: LifecycleOwner, onNext: (T) -> Unit = {}): Disposable =
    connect(AndroidLifecycleScopeProvider.from(owner), onNext)

/**
 * Every item, repeats included.
 */
fun <T> Observable<T>.connectEvery(scope: ScopeProvider, onNext: (T) -> Unit = {}): Disposable =
    observeOn(AndroidSchedulers.mainThread())
        .autoDispose(scope)
        .subscribe(onNext)

/**
 * For actions: every one, repeats included.
 */
fun <T> Observable<T>.actions(scope: ScopeProvider, onNext: (T) -> Unit): Disposable =
    connectEvery(scope, onNext)

fun <T> Observable<T>.actions(owner: LifecycleOwner, onNext: (T) -> Unit): Disposable =
    actions(AndroidLifecycleScopeProvider.from(owner), onNext)

fun <S : State> Store<S>.connect(owner: LifecycleOwner, onNext: (S) -> Unit): Disposable =
    updates.connect(owner, onNext)

fun Store<*>.actions(scope: ScopeProvider, onNext: (Action) -> Unit): Disposable =
    actions.actions(scope, onNext)

fun Store<*>.actions(owner: LifecycleOwner, onNext: (Action) -> Unit): Disposable =
    actions.actions(owner, onNext)

/**
 * Dispatches each event to the store while the scope lasts.
 */
fun Store<*>.events(scope: ScopeProvider, events: Observable<out Event>): Disposable =
    events.autoDispose(scope).subscribe { dispatch(it) }

/**
 * [build] is called at once, to make the stream of events.
 */
fun Store<*>.events(owner: LifecycleOwner, build: () -> Observable<out Event>): Disposable =
    events(AndroidLifecycleScopeProvider.from(owner), build())
