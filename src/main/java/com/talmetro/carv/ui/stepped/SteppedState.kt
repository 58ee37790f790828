/*
 * Flags are computed once, when the state is built.
 */
package com.talmetro.carv.ui.stepped

import com.zenreria.rxredux.core.State

data class SteppedState(
    val steps: Int = 0,
    val currentStepIndex: Int? = null,
    val previousStepIndex: Int? = null
) : State {
    /**
     * With steps 3, finished means no current step and previous index 2.
     */
    val isFinished: Boolean = currentStepIndex == null && previousStepIndex == steps - 1
    val isOnFirstStep: Boolean = currentStepIndex == 0
}
