package com.talmetro.carv.screens

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
    /** Idles the main looper until [done] holds, while the app's io threads work. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return; idle(); Thread.sleep(50) }
        throw AssertionError("Timed out waiting for $what")
    }

    /** The shown views whose text is [text], in [root]. */
    fun findAll(root: View, text: String): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView && root.text.toString() == text) return listOf(root)
        if (root is ViewGroup) return (0 until root.childCount).flatMap { findAll(root.getChildAt(it), text) }
        return emptyList()
    }

    fun find(root: View, text: String): View? = reveal(root, text).firstOrNull()

    fun Activity.shows(text: String) = find(window.decorView, text) != null

    /** The views showing [text], scrolling the lists in [root] down until one does. */
    fun reveal(root: View, text: String): List<View> {
        findAll(root, text).let { if (it.isNotEmpty()) return it }
        fun lists(v: View): List<RecyclerView> = if (v.visibility != View.VISIBLE) emptyList() else
            (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        for (list in lists(root)) {
            for (position in 0 until (list.adapter?.itemCount ?: 0) step 4) {
                list.scrollToPosition(position)
                idle()
                findAll(root, text).let { if (it.isNotEmpty()) return it }
            }
        }
        return emptyList()
    }

    /** Taps what shows [text]: the [nth] such view (-1: the last) that is clickable or has a clickable parent (a list row). */
    fun tap(root: View, text: String, long: Boolean = false, nth: Int = 0) {
        fun View.target(): View? {
            var v: View? = this
            while (v != null && !(if (long) v.isLongClickable else v.isClickable)) v = v.parent as? View
            return v
        }
        val all = reveal(root, text).mapNotNull { it.target() }
        val v = (if (nth < 0) all.lastOrNull() else all.getOrNull(nth)) ?: throw AssertionError("\"$text\" is not shown")
        // the app drops a second tap within 200 ms of the last one (OnSingleClickListener)
        Thread.sleep(210)
        if (long) v.performLongClick() else v.performClick()
        idle()
    }

    /** Flips the switch of the settings row titled [title]. */
    fun Activity.flip(title: String) {
        var row = find(window.decorView, title) ?: throw AssertionError("\"$title\" is not shown")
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
        findViewById<View>(R.id.nav_more)!!.performClick()
        idle()
        tap(getString(R.string.settings), nth = -1)
        enterPin("140420")
        waitFor("the developer settings") { shows("Simulated skiing") }
    }

    fun ComponentActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }

    fun Activity.destination() = findNavController(R.id.nav_host_fragment_main).currentDestination!!.id

    /** The fragment shown by the activity's nav host. */
    fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
}
