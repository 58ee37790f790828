package com.zenreria.rxredux.core

import android.util.Log

/**
 * Anything that can be dispatched to a store: reducers fold actions into state and epics turn
 * actions into more actions.
 */
interface Action {

    /**
     * The Android log priority and the message this action is logged with.
     */
    fun log(): Pair<Int, String> = Log.DEBUG to toString()

    fun shouldLog(): Boolean = true
}
