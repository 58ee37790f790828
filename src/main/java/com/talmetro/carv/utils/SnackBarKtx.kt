/*
 * Builds and returns a configured Snackbar from a ShowSnackbar model without showing it.
 */
package com.talmetro.carv.utils

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.talmetro.carv.R
import com.talmetro.carv.redux.ui.ShowSnackbar

fun snackbar(rootView: View, model: ShowSnackbar) = Snackbar
  .make(rootView, model.message, model.duration)
  .apply {
    // Raises the message limit to 10 lines; if the text view isn't found, the default stays.
    this.view.findViewById<TextView>(R.id.snackbar_text)
      ?.maxLines = 10
    // Without an action message, an "X" action that dismisses the bar is added.
    model.actionMessage
      ?.let { action -> setAction(action, model.actionListener) }
      ?: setAction("X") { dismiss() }
  }
