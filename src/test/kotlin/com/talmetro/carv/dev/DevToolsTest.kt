/*
 * Walks MainActivity's developer tools in order, since each step relies on preferences set by the
 * one before. It enters a wrong and then a right PIN in Settings, saves a survey ID and fires Show
 * Survey, and opens the GPS, insert and device dialogs. It then runs simulated skiing from the Ski
 * tab through a recording, the debug screen and a replayed day until stopping returns to Home.
 * menuItem finds options-menu items by title.
 */
package com.talmetro.carv.dev

import android.Manifest
import android.content.DialogInterface
import android.location.GnssStatus
import android.location.LocationManager
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DevToolsTest : ScreenTest() {
    private fun MainActivity.menuItem(title: String): MenuItem {
        // Rebuilding the menu and idling makes the shadow's options menu reflect the current dev
        // mode before it is searched.
        invalidateOptionsMenu()
        idle()
        // The search is depth-first: an item whose title matches wins, otherwise the first match
        // inside its submenu.
        fun find(menu: android.view.Menu): MenuItem? = (0 until menu.size()).map { menu.getItem(it) }
            .firstNotNullOfOrNull { if (it.title == title) it else it.subMenu?.let(::find) }
        // A missing item fails with its title in an AssertionError instead of a null dereference.
        return find(shadowOf(this).optionsMenu) ?: throw AssertionError("no menu item \"$title\"")
    }

    @Test
    fun `the version PIN unlocks the developer tools, and simulated skiing records the sample day without sensors`() {
        signUp()
        val main = launch(MainActivity::class.java)
        val prefs = koin<AppPreferences>()

        tap(main.findViewById(R.id.nav_more))
        main.tap(main.getString(R.string.settings), nth = -1)
        main.enterPin("1234")
        assertEquals("Pin incorrect", ShadowToast.getTextOfLatestToast())
        main.enterPin("140420")
        assertEquals("Dev mode enabled", ShadowToast.getTextOfLatestToast())
        // The right PIN turns on both devMode and debugMode, and both are polled because the
        // preferences are written asynchronously.
        waitFor("dev mode") { prefs.devMode && prefs.debugMode }
        // debug settings, then developer settings
        waitFor("the debug and developer settings") { main.shows("Engine version") && main.shows("Simulated skiing") }

        // Show Survey asks for the survey ID just entered, its row shown before
        main.window.decorView.findText("Show Survey")
        val surveyRow = main.window.decorView.findText("Instabug survey ID")!!.parent as View
        // The value is committed through the editor's Done action, as a keyboard would commit it.
        surveyRow.findViewById<EditText>(R.id.editable).run { setText("srv-7781"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitFor("the survey ID saved") { prefs.instabugSurveyId == "srv-7781" }
        // The store's action stream is subscribed before the tap, so the ShowSurvey emitted by it
        // is recorded by the TestObserver.
        val surveys = KoinJavaComponent.getKoin().getScope("userSession").get<AppStore>().actions
            .ofType(ProfileEvents.ShowSurvey::class.java).map { it.surveyId }.test()
        main.tap("Show Survey")
        // assertValues needs exactly this one value, so any other ShowSurvey emitted meanwhile
        // fails the check.
        surveys.assertValues("srv-7781")

        // developer dialogs
        val settings = main.screen()
        // Fine location is granted before GPS Info opens, so the sheet can receive the simulated
        // GNSS status.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.tap("GPS Info")
        assertTrue(settings.childFragmentManager.findFragmentByTag("GPS Info Sheet")!!.isAdded)
        // indoors, before a fix: no satellite in view
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateGnssStatus(GnssStatus.Builder().build())
        // `dialog` is the latest shown dialog, here the GPS info sheet's.
        waitFor("no satellites listed") { dialog.window!!.decorView.findText("Satellites: 0") != null }
        main.tap("Reprogramme inserts")
        assertTrue(settings.childFragmentManager.findFragmentByTag("Reprogramme Insert")!!.isAdded)
        main.tap("Device Info")
        assertTrue(dialog.isShowing)
        dialog.dismiss()

        main.flip("Simulate skiing")
        waitFor("simulated skiing on") { prefs.simulatedSkiing }

        // Ski tab: no trackers are paired, so the app asks; the simulator then gives what they would
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.button_start))
        // The start button first asks about the missing trackers, and here the negative answer is
        // the one that goes on to recording.
        waitFor("the no-sensors question") { dialog is AlertDialog }
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val stop = main.findViewById<View>(R.id.button_stop)!!
        waitFor("recording") { stop.visibility == View.VISIBLE }

        // The item is delivered through onMenuItemSelected, as the framework does when an options
        // item is chosen.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, main.menuItem("View debug screen"))
        idle()
        assertEquals(R.id.debugFragment, main.destination())
        // Text starting with "Left: rssi:" shows the simulator is feeding figures for the left
        // tracker.
        waitFor("the debug figures") { main.findViewById<TextView>(R.id.leftInfo)!!.text.startsWith("Left: rssi:") }
        main.back()
        // No session of this skier is kept, so the simulator replays the engine's sample day: its runs and lift.
        tap(main.findViewById(R.id.button_view_day))
        waitFor("the replayed runs") { main.shows("Run 2") && main.shows("Lift 1") }
        main.back()
        tap(main.findViewById(R.id.button_stop))
        // Stopping ends the recording and navigates back to Home.
        waitFor("the recording to stop with its runs") { main.destination() == R.id.nav_home }
    }
}
