package com.zenreria.rxredux.dsl

import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.core.asActions
import io.reactivex.Observable

/**
 * Hands the epic the actions as [modify] changes them (filtered, shared, narrowed), with the same
 * state.
 */
fun <A : Action, B : Action, S : State> ((EpicParams<B, S>) -> Observable<out Action>).modifyEpicParams(
    modify: Observable<A>.() -> Observable<B>
): (EpicParams<A, S>) -> Observable<Action> = { (actions, state) ->
    this(EpicParams(actions.modify(), state)).asActions()
}

/**
 * Applies [transform] to the actions the epic emits.
 */
fun <A : Action, S : State> ((EpicParams<A, S>) -> Observable<out Action>).transformOutput(
    transform: Observable<Action>.() -> Observable<out Action>
): (EpicParams<A, S>) -> Observable<Action> = { params ->
    this(params).asActions().transform().asActions()
}
