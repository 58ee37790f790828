package com.talmetro.carv.ski

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmetro.carv.AppTest

/** Idles the main looper until [done] holds, while the app's io/computation threads work (at most ~10 s). */
fun AppTest.waitFor(what: String, done: () -> Boolean) {
    repeat(100) { if (done()) return; idle(); Thread.sleep(50) }
    throw AssertionError("Timed out waiting for $what")
}

/** A person's tap: the app drops a second tap within 200 ms (real time) of the last one. */
fun AppTest.tap(view: View) {
    Thread.sleep(250)
    view.performClick()
    idle()
}

private fun views(root: View): Sequence<View> = sequenceOf(root) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/** The first shown view of the activity that matches, once there is one. */
fun AppTest.waitForView(activity: Activity, match: (View) -> Boolean): View {
    waitFor("view") { views(activity.window.decorView).any { it.isShown && match(it) } }
    return views(activity.window.decorView).first { it.isShown && match(it) }
}

/** The first shown text view of the activity with this text, once there is one. */
fun AppTest.waitForText(activity: Activity, text: String): View =
    waitForView(activity) { it is TextView && it.text.toString() == text }

/** Taps the text as a person would: the touch lands on the nearest view that handles clicks. */
fun AppTest.tapText(activity: Activity, text: String) {
    var view: View = waitForText(activity, text)
    while (!view.hasOnClickListeners()) view = view.parent as View
    tap(view)
}
