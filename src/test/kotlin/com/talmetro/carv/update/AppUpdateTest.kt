/*
 * Covers the startup announcements. On first launch the Ski IQ news dialog shows and no app update
 * dialog appears. Continue marks the news as seen, and a second launch no longer shows it. The
 * developer tools then open the large and small update prompts directly. The large one records
 * itself as seen for a version string. Its Update now runs the update check, and Maybe later
 * closes it in favour of a reminder alert.
 */
package com.talmetro.carv.update

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppUpdateTest : ScreenTest() {
    /**
     * Announcements are DialogFragments found by tag on the activity's fragment manager, or null
     * when none is added.
     */
    private fun MainActivity.announcement(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun `the start shows the Ski IQ news once, and the update dialogs lead to the Play update or a reminder`() {
        signUp()
        var main = launch(MainActivity::class.java)
        val prefs = koin<AppPreferences>()
        waitFor("the Ski:IQ news") { main.announcement("SkiIQ Update Dialog")?.dialog?.isShowing == true }
        // the engine's version check finds this version supported: no update prompt
        assertNull(main.announcement("App Update Dialog"))
        tap(main.announcement("SkiIQ Update Dialog")!!.dialog!!.window!!.decorView, "Continue")
        assertTrue(prefs.hasSeenSkiIqUpdateDialog)
        main.finish()
        // A fresh activity after the first one finishes, idled before checking that the news stays
        // hidden.
        main = launch(MainActivity::class.java)
        idle(2)
        assertNull(main.announcement("SkiIQ Update Dialog"))

        // the prompts, as the developer announcements show them
        main.unlockDevTools()
        main.tap("Update app (large)")
        val large = main.announcement("App Update Dialog")!!
        assertTrue(prefs.hasSeenAppUpdateDialog("5.3.1-1445"))
        tap(large.dialog!!.window!!.decorView, "Update now")
        // Either answer passes, so the test only waits for the check to finish.
        waitFor("the Play update check") { main.shows("Error checking if app update is available. Please try again later. ") || main.shows("No update available") }
        tap(large.dialog!!.window!!.decorView, "Maybe later")
        // Maybe later removes the large dialog and leaves a reminder AlertDialog as the current
        // dialog.
        assertFalse(large.isAdded)
        val reminder = dialog as AlertDialog
        assertEquals(main.getString(R.string.update_dialog_reminder_text), reminder.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        main.tap("Update app (small)")
        val small = dialog as AlertDialog
        assertEquals(main.getString(R.string.update_dialog_small_text), small.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        small.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button closes the small prompt.
        assertFalse(small.isShowing)
    }
}
