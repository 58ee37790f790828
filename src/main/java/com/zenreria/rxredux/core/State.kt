package com.zenreria.rxredux.core

/**
 * The state a store holds and reduces actions into.
 */
interface State
