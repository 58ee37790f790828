package com.zenreria.rxredux.core

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A store on an action bus: the global [Dispatcher] unless built by [createStore]. Each action on
 * the bus is reduced into the state, then emitted on [actions]. The bus hands over one action at
 * a time, so reducing needs no lock. The middleware gets a new state before the action that made it
 * (its epics read the state an action left), [updates] after it: a view that pairs each state with
 * what an action brought (a map handed over) has it when the state that action made comes.
 */
open class DiStore<S : State> internal constructor(
    private val reducer: (S, Action) -> S,
    middleware: Middleware<S>,
    initialState: S,
    private val bus: Relay<Action>
) : Store<S> {

    constructor(reducer: (S, Action) -> S, middleware: Middleware<S>, initialState: S) :
            this(reducer, middleware, initialState, Dispatcher.bus)

    @Volatile
    private var state: S = initialState

    private val states = BehaviorSubject.createDefault(initialState)

    private val middlewareStates = BehaviorSubject.createDefault(initialState)

    private val reduced = PublishSubject.create<Action>()

    @Volatile
    private var reducing = false

    @Volatile
    private var destroyed = false

    private val disposables = CompositeDisposable()

    override val actions: Observable<Action> = reduced.hide()

    override val updates: Observable<S> = states.hide()

    init {
        disposables.add(bus.subscribe(::reduce))
        disposables.add(middleware.connect(object : Store<S> by this {
            override val updates: Observable<S> = middlewareStates.hide()
        }))
    }

    private fun reduce(action: Action) {
        val newState = reducer(state, action)
        val changed = newState !== state
        state = newState
        if (changed) handing(true) { middlewareStates.onNext(newState) }
        reducing = true
        handing(false) { reduced.onNext(action) }
        if (changed) handing(true) { states.onNext(newState) }
        reducing = false
        if (destroyed) complete()
    }

    override fun currentViewState(): S = state

    override fun dispatch(action: Action) = bus.accept(action)

    /**
     * Destroyed by a subscriber while an action is handed out (an epic closing the session on Logout), the store
     * still hands that action to its other subscribers, then completes.
     */
    override fun destroy() {
        destroyed = true
        disposables.dispose()
        if (!reducing) complete()
    }

    private fun complete() {
        middlewareStates.onComplete()
        states.onComplete()
        reduced.onComplete()
    }

    companion object {
        private val handingState = ThreadLocal<Boolean>()

        /**
         * True while a store hands a new state to its subscribers on this thread (and not an action, which a
         * store reached from there may hand out).
         */
        internal val isHandingState: Boolean get() = handingState.get() == true

        private fun handing(isState: Boolean, emit: () -> Unit) {
            val outer = handingState.get()
            handingState.set(isState)
            try {
                emit()
            } finally {
                handingState.set(outer)
            }
        }
    }
}

/**
 * Builds a store of its own, off the global [Dispatcher]: only what is dispatched to it and what
 * its middleware emits is reduced.
 */
fun <S : State> createStore(
    initialState: S,
    reducer: (S, Action) -> S,
    middleware: Middleware<S>
): Store<S> = DiStore(reducer, middleware, initialState, PublishRelay.create<Action>().toSerialized())
