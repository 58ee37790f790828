package com.talmetro.carv.redux.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Displays a
 * [Snackbar](https://developer.android.com/reference/com/google/android/material/snackbar/Snackbar)
 * on top of the current [android.app.Activity] and optionally adds a text button with an
 * action message and listener.
 */
data class ShowSnackbar(
    val message: String,
    val duration: Int = Snackbar.LENGTH_SHORT,
    val actionMessage: String? = null,
    val actionListener: (View) -> Unit = {}
): UiResult()
