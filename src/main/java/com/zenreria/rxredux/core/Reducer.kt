package com.zenreria.rxredux.core

/**
 * Passes to the reducer only the actions [predicate] accepts; for any other action the state
 * stays as it is.
 */
fun <S> ((S, Action) -> S).filter(predicate: (Action) -> Boolean): (S, Action) -> S =
    { state, action -> if (predicate(action)) this(state, action) else state }
