/*
 * Declares the single debug event, which debugReducer handles by rebuilding DebugState.
 */
package com.talmetro.carv.redux.debug

import com.zenreria.rxredux.core.Event

sealed class DebugEvents : Event {
    object ResetEventHistoryCounters: DebugEvents()
}
