/*
 * Declares the single event that starts the dialog checks.
 */
package com.talmetro.carv.redux.dialog

import com.zenreria.rxredux.core.Event

sealed class DialogEvents : Event {
    object CheckForDialogsToBeShown : DialogEvents()
}
