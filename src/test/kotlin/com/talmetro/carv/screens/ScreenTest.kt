package com.talmetro.carv.screens

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.ui.MainActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Acts on screens as a person does: finds what is shown by its text (scrolling lists) and taps it. */
@Config(qualifiers = "w411dp-h2400dp")
abstract class ScreenTest : AppTest() {
    fun Activity.shows(text: String) = window.decorView.findText(text) != null

    /** Taps what shows [text]: the [nth] such view (-1: the last) that is clickable or has a clickable parent (a list row). */
    fun tap(root: View, text: String, long: Boolean = false, nth: Int = 0) {
        fun View.target(): View? {
            var v: View? = this
            while (v != null && !(if (long) v.isLongClickable else v.isClickable)) v = v.parent as? View
            return v
        }
        val all = reveal(root) { it is TextView && it.text.toString() == text }.mapNotNull { it.target() }
        val v = (if (nth < 0) all.lastOrNull() else all.getOrNull(nth)) ?: throw AssertionError("\"$text\" is not shown")
        // the app drops a second tap within 200 ms of the last one (OnSingleClickListener)
        Thread.sleep(210)
        if (long) v.performLongClick() else v.performClick()
        idle()
    }

    /** Flips the switch of the settings row titled [title]. */
    fun Activity.flip(title: String) {
        var row = window.decorView.findText(title) ?: throw AssertionError("\"$title\" is not shown")
        while (row.findViewById<View>(R.id.switch_toggle) == null) row = row.parent as View
        row.findViewById<View>(R.id.switch_toggle).performClick()
        idle()
    }

    fun Activity.tap(text: String, long: Boolean = false, nth: Int = 0) = tap(window.decorView, text, long, nth)
    fun Dialog.tap(text: String) = tap(window!!.decorView, text)
    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    /** Long-presses the app version in Settings and enters [pin]. */
    fun MainActivity.enterPin(pin: String) {
        tap("App version", long = true)
        val entry = dialog as MaterialDialog
        entry.getInputField().setText(pin)
        entry.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    /** More → Settings, then the version's developer PIN: the debug and developer settings show. */
    fun MainActivity.unlockDevTools() {
        tap(findViewById(R.id.nav_more))
        tap(getString(R.string.settings), nth = -1)
        enterPin("140420")
        waitFor("the developer settings") { shows("Simulated skiing") }
    }

    fun ComponentActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }
}
