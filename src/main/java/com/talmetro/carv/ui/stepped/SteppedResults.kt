/*
 * Step outcomes: a step starting or stopping at an index, or the flow done.
 */
package com.talmetro.carv.ui.stepped

import com.zenreria.rxredux.core.Result

sealed class SteppedResults: Result {
    data class ScreenStart(
        val index: Int
    ): SteppedResults()

    data class ScreenStop(
        val index: Int
    ): SteppedResults()

    object Done: SteppedResults()
}
