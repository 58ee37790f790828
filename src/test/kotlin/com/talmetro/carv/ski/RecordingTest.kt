package com.talmetro.carv.ski

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RecordingTest : AppTest() {
    @Test
    fun `free ski without sensors records with live stats, a notification, then stops to no runs`() {
        // The host lets the app use its location (GPS).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        assertEquals(R.id.nav_ski, main.destination())

        tap(main.findViewById(R.id.button_start))
        waitFor("no-sensors dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val noSensors = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.confirm_recording_without_sensors),
            noSensors.findViewById<TextView>(android.R.id.message)!!.text.toString())
        noSensors.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        waitFor("recording") { main.findViewById<View>(R.id.button_stop).visibility == View.VISIBLE }
        val notifications = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(notifications.allNotifications.any {
            it.extras.getCharSequence("android.text") == "Recording a session" })
        waitFor("live figures") { main.findViewById<TextView>(R.id.main_stat_value).text.isNotEmpty() }
        assertEquals("00:00", main.findViewById<TextView>(R.id.main_stat_value).text.toString())

        // The day so far, then back to the recording.
        tap(main.findViewById(R.id.button_view_day))
        assertEquals(R.id.nav_ski_todays_activity, main.destination())
        waitFor("today's activity") { main.window.decorView.findText("Today's Activity") != null }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.nav_ski, main.destination())
        val stop = main.findViewById<View>(R.id.button_stop)

        tap(stop)
        waitFor("no runs dialog") {
            (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.md_text_message)?.text?.toString()
                ?: "") == main.getString(R.string.no_runs_detected)
        }
        assertTrue(ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(R.id.md_text_title)?.text?.toString() == main.getString(R.string.stopping) })
        assertTrue(notifications.allNotifications.isEmpty())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(R.id.nav_home, main.destination())
    }
}
