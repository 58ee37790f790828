package com.talmetro.carv.ui.util

import android.view.View

/**
 * An implementation of [View.OnClickListener] that ignores clicks arriving in short succession.
 * The last click time is shared by all instances.
 */
class OnSingleClickListener(
    listener: View.OnClickListener
) : View.OnClickListener {

    private val onClickListener: View.OnClickListener = listener

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    override fun onClick(v: View) {
        val currentClickTimeMillis = System.currentTimeMillis()
        // A click on any view using this listener within 200 ms of the last accepted click is
        // dropped, because previousClickTimeMillis lives in the companion object.
        if (currentClickTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentClickTimeMillis
            onClickListener.onClick(v)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 200L
        private var previousClickTimeMillis = 0L
    }
}
