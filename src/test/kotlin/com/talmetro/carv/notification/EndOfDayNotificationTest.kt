package com.talmetro.carv.notification

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.talmetro.carv.R
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** Job 24: the end-of-day notice. A recording with runs stopped before 18:00 schedules it for 18:00 when today has a
 * Ski:IQ (notificationEpic): simulated skiing replays the engine's sample day, whose Ski:IQ the replay keeps. */
class EndOfDayNotificationTest : ScreenTest() {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The host's JobScheduler, once a job's delay has passed, starts the app's job service with that job. */
    private fun hostRunsDueJobs() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        service.onBind(Intent())
        val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
        app.getSystemService(JobScheduler::class.java).allPendingJobs.forEach { job ->
            service.onStartJob(params.newInstance(null, null, job.id, job.extras, Bundle(), null, 0, true, false, false, null, null, null) as JobParameters)
        }
    }

    @Test
    fun `simulated skiing stopped before 18h schedules the end-of-day notice, shown by its worker, which opens the app`() {
        // the phone's local time (which the app reads) is 17:55
        val utc = LocalTime.now(ZoneOffset.UTC)
        val minutes = 17 * 60 + 55 - utc.hour * 60 - utc.minute // within the ±18 h a zone may be off UTC, on the same date
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        // the host runs the app in its own (default) process, which WorkManager schedules from
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().applicationInfo.processName)
        signUp()
        val main = launch(MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(app)
        main.unlockDevTools()
        main.flip("Simulate skiing")
        // no trackers: the app asks, and the simulator replays the sample day (as in DevToolsTest)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.button_start))
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("recording") { main.findViewById<View>(R.id.button_stop)?.visibility == View.VISIBLE }
        tap(main.findViewById(R.id.button_view_day))
        waitFor("the replayed runs") { main.shows("Run 2") }
        main.back()
        tap(main.findViewById(R.id.button_stop))
        waitFor("the recording to stop") { main.destination() == R.id.nav_home }
        waitFor("the notice scheduled") {
            workManager.getWorkInfosByTag(CarvNotificationChannel.EndOfDay.workTag).get().map { it.state } == listOf(WorkInfo.State.ENQUEUED)
        }

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idle(5 * 60 + 5)
        hostRunsDueJobs()
        waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val notice = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.notification_end_of_day_title), notice.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.notification_end_of_day_content, "108"), notice.extras.getCharSequence("android.text").toString())

        val tapped = shadowOf(notice.contentIntent).savedIntent
        val opened = launch(MainActivity::class.java, tapped)
        assertEquals(R.id.nav_home, opened.destination())
        assertTrue(workManager.getWorkInfosByTag(CarvNotificationChannel.EndOfDay.workTag).get().all { it.state == WorkInfo.State.SUCCEEDED })
    }
}
