package com.zenreria.rxredux.core

/**
 * An action that reports an outcome, usually emitted by an epic.
 */
interface Result : Action
