/*
 * Base activity that checks every touch for a two-finger swipe and opens the bug-report dialog
 * when one is found. Subclasses can override showBugReportingDialog to limit where it appears; the
 * detector is created on the first touch.
 */
package com.talmetro.carv.ui.components

import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.bugReportingDialog
import com.talmetro.carv.ui.util.TwoFingerSwipeDetector
import org.koin.android.ext.android.inject

abstract class BugReportingActivity : AppCompatActivity() {

        internal val instabugDelegate: InstabugDelegate by inject()

        private val twoFingerSwipeDetector by lazy { TwoFingerSwipeDetector(this) { this.showBugReportingDialog() } }

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
                // The event always goes on to the superclass after the detector sees it, so the
                // gesture check never consumes a touch.
                twoFingerSwipeDetector.onTouchListener(event)
                return super.dispatchTouchEvent(event)
        }

        open fun showBugReportingDialog() {
                bugReportingDialog(this, instabugDelegate)
        }
}
