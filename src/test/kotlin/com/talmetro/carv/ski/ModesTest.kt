/*
 * Drives the ski mode screens through the UI under Robolectric, after signUp creates a user and
 * launch starts MainActivity. The first test checks the four mode tabs. It also checks that free
 * ski's Start, once the no-sensors dialog is declined, reaches a recording screen in free ski
 * mode. The second test turns on tester mode before signing up and walks the Training, Challenge,
 * Monitor and Tests tabs against the names the engine's active user reports. It then checks which
 * dialog Start raises on a drill and on a test drill. Tab index 0 is free ski, and indices 1 to 4
 * follow the order of the pages list.
 */
package com.talmetro.carv.ski

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ModesTest : AppTest() {
    @Test
    fun `the mode tabs list the modes and free ski's Start records in that mode without sensors`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        // The tap goes through the store, whose epic navigates.
        waitFor("mode selection") { main.destination() == R.id.nav_ski_mode_selection }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Free ski", "Training", "Challenge", "Monitor").map { it.lowercase() },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().lowercase() })

        // The destination is checked straight after this tap, so opening free ski's detail page
        // from the header image needs no wait.
        tap(main.findViewById(R.id.headerImage))
        assertEquals(R.id.nav_freeskiDetailFragment, main.destination())
        tap(main.findViewById(R.id.start_button))
        waitFor("no-sensors dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val noSensors = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button carries on without sensors; recording then starts, which shows as
        // the Stop button becoming visible.
        noSensors.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("recording screen") { main.destination() == R.id.nav_ski }
        waitFor("recording") { main.findViewById<View>(R.id.button_stop).visibility == View.VISIBLE }
        // Compared in lower case, like the tab titles, so only the words are checked and not their
        // capitalisation.
        assertEquals(main.getString(R.string.free_ski).lowercase(),
            main.findViewById<TextView>(R.id.current_mode).text.toString().lowercase())
    }

    @Test
    fun `the Training, Challenge, Monitor and tester's Tests pages list the engine's modes, Start on a drill asks a non-member for a membership and on a test drill for sensors`() {
        // Set before signUp and launch so that the Tests tab, selected as page 4 below, is
        // present.
        koin<AppPreferences>().testerMode = true
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        waitFor("mode selection") { main.destination() == R.id.nav_ski_mode_selection }
        // Selecting a tab and idling lets its page render before names are looked for on screen.
        fun page(index: Int) = main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select().also { idle() }
        val user = koin<App>().activeUser()!!
        // One name list per tab from index 1: drills, challenges by their challenge's name,
        // monitors, and then test drills and test monitors sharing the last tab.
        val pages = listOf(user.drills().all.map { it.name }, user.challenges().all.map { it.challenge!!.name },
            user.monitors().all.map { it.name }, user.testDrills().all.map { it.name } + user.testMonitors().all.map { it.name })
        pages.forEachIndexed { index, names ->
            assertTrue(names.size >= 2)
            page(index + 1)
            names.forEach { name -> waitFor(name) { main.window.decorView.findText(name) != null } }
        }

        // A drill's card (its title's click group) opens the drill with its levels; Start needs a membership.
        page(1)
        val drill = user.drills().all.first()
        var card = main.window.decorView.findText(drill.name)!!
        // The title's TextView is not the click target, so the loop climbs its parents until one
        // contains contentClickGroup.
        while (card.findViewById<View>(R.id.contentClickGroup) == null) card = card.parent as View
        tap(card.findViewById(R.id.contentClickGroup))
        assertEquals(R.id.nav_drillDetailFragment, main.destination())
        assertNotNull(main.window.decorView.findText(drill.grades.first().drill!!.summary))
        tap(main.findViewById(R.id.start_button))
        waitFor("membership dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.membership_required_dialog_title)) != null
        }
        ShadowDialog.getLatestDialog().dismiss()
        // Back returns to the mode selection tabs, so page(4) can be selected next.
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // A test drill needs no membership, but sensors, which no one has paired.
        page(4)
        main.window.decorView.clickText(user.testDrills().all.first().name)
        assertEquals(R.id.testDetailFragment, main.destination())
        // The test detail page names its button startButton, not the start_button used by the
        // other detail pages.
        tap(main.findViewById(R.id.startButton))
        waitFor("sensors dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.purchase_trackers_dialog_title)) != null
        }
    }
}
