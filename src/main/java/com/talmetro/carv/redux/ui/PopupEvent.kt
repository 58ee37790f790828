package com.talmetro.carv.redux.ui

import com.zenreria.rxredux.core.Action

/**
 * An [Action] including a
 * [Snackbar](https://developer.android.com/reference/com/google/android/material/snackbar/Snackbar)
 * popup.
 */
interface PopupEvent : Action {

    /**
     * Each implementer supplies the snackbar shown for this action.
     */
    fun popup(): ShowSnackbar
}
