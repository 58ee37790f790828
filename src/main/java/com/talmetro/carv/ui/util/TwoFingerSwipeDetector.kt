/*
 * Calls onTwoFingerSwipe when a leftward fling is made after two or more fingers moved on screen.
 * Callers pass every touch event to onTouchListener, which updates the twoFingerGesture flag
 * before handing the event to a lazily built GestureDetectorCompat. The inner listener's onFling
 * reads that flag and then clears it.
 */
package com.talmetro.carv.ui.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat

class TwoFingerSwipeDetector(private val context: Context, private val onTwoFingerSwipe: () -> Unit) {
    var twoFingerGesture = false
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, GestureListener())
    }

    fun onTouchListener(event: MotionEvent?) {
        // Set by any move with two or more pointers and cleared on a new down or in onFling, so it
        // is set before the event reaches the detector.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            twoFingerGesture = false
        }
        if (event?.action == MotionEvent.ACTION_MOVE && event.pointerCount >= 2) {
            twoFingerGesture = true
        }
        gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * A move counts as left only when x decreased by at least as much as y changed, e.g.
         * (300,100) to (200,150) gives 100 ≥ 50.
         */
        private fun isLeftScroll(old: MotionEvent?, event: MotionEvent?): Boolean {
            return (old != null &&
                event != null &&
                old.x > event.x &&
                old.x - event.x >= Math.abs(old.y - event.y))
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val result = false
            if (twoFingerGesture && isLeftScroll(e1, e2)) {
                onTwoFingerSwipe()
            }
            twoFingerGesture = false
            // Always false, so the fling is reported as not consumed, even when the callback ran.
            return result
        }
    }
}
