/*
 * User intents sent to SteppedViewModel, each a singleton object that carries no data.
 */
package com.talmetro.carv.ui.stepped

import com.zenreria.rxredux.core.Event

sealed class SteppedEvents: Event {
    object Restart: SteppedEvents()
    object StepBack: SteppedEvents()
    object StepForward: SteppedEvents()
    object Skip: SteppedEvents()
    object Close: SteppedEvents()
}
