/*
 * Checks that Instabug's report forms open two ways from MainActivity, each through a chooser
 * dialog whose chosen entry becomes the report's only tag. One way is a two-finger leftward swipe;
 * the other is the More tab's suggestion row. swipeLeft builds synthetic MotionEvent sequences and
 * feeds them to dispatchTouchEvent. startedForm polls the application's queue of started
 * activities for Instabug's form intent, which the test then launches to see the feedback header.
 */
package com.talmetro.carv.bugreport

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.Instabug
import com.talmetro.carv.R
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BugReportTest : ScreenTest() {
    @Test
    fun `a two-finger swipe and More's feedback row open Instabug's forms, tagged with the chosen entry`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_more))

        val shown = ShadowDialog.getLatestDialog()
        main.swipeLeft(step = 1000) // two fingers that stop before they lift: no fling
        main.swipeLeft(fingers = 1) // then a one-finger fling, which asks for no form
        // Neither swipe opened a dialog, so the latest dialog is still the one captured before
        // them.
        assertSame(shown, ShadowDialog.getLatestDialog())
        main.swipeLeft()
        // Choosing an entry both starts the form and sets that entry's text as the report's tag.
        dialog.tap(main.getString(R.string.brd_report_issue))
        assertEquals(162, startedForm().getIntExtra("com.instabug.library.process", 0)) // the form opens as a bug report (161: feedback)
        assertEquals(listOf(main.getString(R.string.brd_report_issue)), Instabug.getTags())

        main.tap(main.getString(R.string.suggest_improvement))
        dialog.tap(main.getString(R.string.brd_suggest_improvement))
        assertEquals(listOf(main.getString(R.string.brd_suggest_improvement)), Instabug.getTags())
        // The started intent is launched as a real activity so the form's own contents can be
        // checked.
        val form = launch(ReportingContainerActivity::class.java, startedForm())
        assertTrue(form.shows(form.getString(com.instabug.library.R.string.instabug_str_feedback_header)))
    }

    /** The form Instabug starts from the application once it has made its report. */
    private fun startedForm(): Intent {
        // nextStartedActivity removes each intent as it returns it, so `started` keeps the last
        // intent seen across polls. Other activities started first are passed over until the
        // component is Instabug's form.
        var started: Intent? = null
        waitFor("Instabug's form") {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: started
            started?.component?.className == ReportingContainerActivity::class.java.name
        }
        return started!!
    }

    /** [fingers] drawn leftwards across the screen, [step] ms a touch, as the window hands them to the activity. */
    private fun Activity.swipeLeft(fingers: Int = 2, step: Long = 10) {
        // Every event shares this down time and is stamped down plus its offset, so the events are
        // `step` ms apart.
        val down = SystemClock.uptimeMillis()
        // Pointer i gets id i and y = 600 + 100·i, so two fingers sit at y 600 and 700 with the
        // same x.
        fun touch(at: Long, action: Int, x: Float, fingers: Int) = MotionEvent.obtain(
            down, down + at, action, fingers,
            Array(fingers) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(fingers) { i -> MotionEvent.PointerCoords().apply { this.x = x; y = 600f + 100 * i; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0
        ).also { dispatchTouchEvent(it) }
        // This puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP
        // refer to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(0, MotionEvent.ACTION_DOWN, 900f, 1)
        if (fingers == 2) touch(step, MotionEvent.ACTION_POINTER_DOWN or second, 900f, 2)
        // The fingers move 600 px leftwards in three moves, from 900 to 300. With step 1000 the
        // last move lands at 4 s and the lift at 5 s, a one-second rest; with step 10 the whole
        // swipe takes 50 ms.
        touch(2 * step, MotionEvent.ACTION_MOVE, 700f, fingers)
        touch(3 * step, MotionEvent.ACTION_MOVE, 500f, fingers)
        touch(4 * step, MotionEvent.ACTION_MOVE, 300f, fingers)
        // POINTER_UP still lists both pointers, as the platform reports the lifting one in that
        // event, and the final UP carries only the remaining finger.
        if (fingers == 2) touch(5 * step, MotionEvent.ACTION_POINTER_UP or second, 300f, 2)
        touch(5 * step, MotionEvent.ACTION_UP, 300f, 1)
        // Work posted by the gesture handlers runs here, before the caller checks for dialogs or
        // started forms.
        idle()
    }
}
