package com.zenreria.rxredux.dsl

import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.core.combineEpics
import io.reactivex.Observable

/**
 * Collects the epics that [buildEpic] combines into one.
 */
class EpicBuilder<A : Action, S : State> {

    private val epics = mutableListOf<(EpicParams<A, S>) -> Observable<out Action>>()

    fun withEpic(epic: (EpicParams<A, S>) -> Observable<out Action>) {
        epics.add(epic)
    }

    operator fun ((EpicParams<A, S>) -> Observable<out Action>).unaryPlus() = withEpic(this)

    internal fun build(name: String): (EpicParams<A, S>) -> Observable<Action> =
        combineEpics(name, *epics.toTypedArray())
}

/**
 * One epic made of all the epics [init] adds; each gets the same params.
 */
fun <A : Action, S : State> buildEpic(
    name: String,
    init: EpicBuilder<A, S>.() -> Unit
): (EpicParams<A, S>) -> Observable<Action> = EpicBuilder<A, S>().apply(init).build(name)
