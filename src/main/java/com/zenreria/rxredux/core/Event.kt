package com.zenreria.rxredux.core

/**
 * An action that starts something, usually sent from the user interface.
 */
interface Event : Action
