package com.talmetro.carv.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.MainActivity
import com.xwray.groupie.GroupAdapter
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** The item classes a groupie list holds, in order. */
fun RecyclerView.itemTypes(): List<Class<*>> =
    (adapter as GroupAdapter<*>).let { a -> (0 until a.itemCount).map { a.getItem(it).javaClass } }

/** The row at [position], scrolled into view. */
fun AppTest.row(list: RecyclerView, position: Int): View {
    // A list that is still being updated may lay the row out only on a later pass.
    repeat(20) {
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        Thread.sleep(50)
    }
    throw AssertionError("No row $position")
}

/** The first row of [list] that shows [text], headings aside, once the list holds it (lists may fill from io threads). */
fun AppTest.row(list: RecyclerView, text: String): View {
    var found: View? = null
    waitFor("a row that shows \"$text\"") {
        found = (0 until list.adapter!!.itemCount).asSequence().map { row(list, it) }.firstOrNull { it !is TextView && it.findText(text) != null }
        found != null
    }
    return found!!
}

/** A day of skiing recorded by the engine (the Ski tab's record and stop, without sensors). */
fun AppTest.recordDay() = koin<App>().activeUser()!!.record().run { start(); stop() }

/** Home's "Add sample activity" (shown until a day is recorded) → the engine's sample day; its list once filled. */
fun AppTest.openSampleDay(main: MainActivity): RecyclerView {
    tap(main.findViewById(R.id.button_add_sample_activity))
    assertEquals(R.id.nav_dayActivityFragment, main.destination())
    return main.findViewById<RecyclerView>(R.id.dayOverviewList).also { day -> waitFor("the sample day") { day.itemTypes().isNotEmpty() } }
}

/** Home → "See more" → the newest day. */
fun AppTest.openDayFromHome(main: MainActivity) {
    tap(main.findViewById(R.id.nav_home))
    tap(main.findViewById<TextView>(R.id.textview_action).parent as View)
    assertEquals(R.id.nav_activity, main.destination())
    tap(row(main.findViewById(R.id.activityList), 0))
    assertEquals(R.id.nav_dayActivityFragment, main.destination())
}

/** More → Settings → long press on "App version" → dev pin 140420 → Dev settings' DummyData switch: days open as the dev dummy day. */
fun AppTest.useDummyDays(main: MainActivity) {
    tap(main.findViewById(R.id.nav_more))
    tap(row(main.findViewById(R.id.moreList), main.getString(R.string.settings)))
    row(main.findViewById(R.id.recyclerView), "App version").performLongClick()
    idle()
    val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
    dialog.getInputField().setText("140420")
    tap(dialog.getActionButton(WhichButton.POSITIVE))
    tap(row(main.findViewById(R.id.recyclerView), "DummyData").findViewById(R.id.switch_toggle))
}
