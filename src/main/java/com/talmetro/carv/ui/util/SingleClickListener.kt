/*
 * Wraps either listener form in OnSingleClickListener, so clicks that arrive too quickly are
 * dropped.
 */
package com.talmetro.carv.ui.util

import android.view.View

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    val listener = OnSingleClickListener(l)
    setOnClickListener(listener)
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    val listener = OnSingleClickListener(l)
    setOnClickListener(listener)
}
