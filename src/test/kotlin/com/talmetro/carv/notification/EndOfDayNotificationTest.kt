package com.talmetro.carv.notification

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.talmetro.carv.R
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/** Job 24: the end-of-day notice. The engine stand-in gives no Ski IQ without sensor data, so a stopped recording never
 * schedules it (notificationEpic); the developer tools schedule it the same way. */
class EndOfDayNotificationTest : ScreenTest() {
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
    fun `an end-of-day notice is scheduled with WorkManager, shown by its worker, and opens the app`() {
        // the host runs the app in its own (default) process, which WorkManager schedules from
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().applicationInfo.processName)
        signUp()
        val main = launch(MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(app)
        // the developer tools schedule it as a recording with runs would, but 3 minutes ahead
        main.unlockDevTools()
        main.tap("Schedule Notification")
        val work = workManager.getWorkInfosByTag(CarvNotificationChannel.EndOfDay.workTag).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idle(3 * 60 + 5)
        hostRunsDueJobs()
        waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val notice = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.notification_end_of_day_title), notice.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.notification_end_of_day_content, "123"), notice.extras.getCharSequence("android.text").toString())

        val tapped = shadowOf(notice.contentIntent).savedIntent
        val opened = launch(MainActivity::class.java, tapped)
        assertEquals(R.id.nav_home, opened.destination())
        assertTrue(workManager.getWorkInfosByTag(CarvNotificationChannel.EndOfDay.workTag).get().all { it.state == WorkInfo.State.SUCCEEDED })
    }
}
