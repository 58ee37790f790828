/*
 * Shows and schedules the end-of-day notification. Scheduling first cancels any earlier job under
 * the channel's work tag. It then enqueues one EndOfDayNotificationWorker that carries the title
 * and content as input data, delayed until 18:00 local time or by a given override. When that
 * worker runs, it calls showEndOfDayNotification. Showing builds a tap intent to MainActivity that
 * carries an analytics event, makes sure the channel exists, and posts the notification.
 */
package com.talmetro.carv.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.talmetro.carv.R
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.util.color
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.random.Random

fun showEndOfDayNotification(context: Context, title: String, content: String) {
    val channel = CarvNotificationChannel.EndOfDay
    Timber.d("Showing notification: title: [$title] content: [$content], channel: $channel")

    val intent = Intent(context, MainActivity::class.java).apply {
        // The analytics event for tapping the notification is packed into the launch intent under
        // this key.
        putExtra("EXTRA_ANALYTICS_EVENT_PROTO_PARCEl", Analytics.tapEndOfDayNotification().toProtoParcel())
    }
    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

    // On Android 8 and later, the channel must exist before posting, or the notification is not
    // displayed.
    maybeCreateNotificationChannel(context, channel)
    val builder = NotificationCompat.Builder(context, channel.channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(context.color(R.color.blue06))
        .setContentTitle(title)
        .setContentText(content)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(content)
        )
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
    with(NotificationManagerCompat.from(context)) {
        // Each post gets a fresh random ID, so an earlier end-of-day notification is not replaced,
        // although IDs can collide.
        notify(Random.nextInt(), builder.build())
    }
}

fun scheduleEndOfDayNotification(
    workManager: WorkManager,
    title: String,
    content: String,
    delayOverride: Long? = null,
) {
    val now = LocalDateTime.now(ZoneId.systemDefault())
    val todayAt6pm = now.withHour(18).withMinute(0).withSecond(0)
    // Gives the seconds from now until 18:00:00 today. At 15:30 this is 9000, and after 18:00 it
    // is negative.
    val delay = now.until(todayAt6pm, ChronoUnit.SECONDS)

    Timber.d("Scheduling notification. now: $now, scheduled: $todayAt6pm, delay seconds: $delay, delayOverride: $delayOverride")

    // cancel previously scheduled notification
    cancelEndOfDayNotification(workManager)
    val build = OneTimeWorkRequestBuilder<EndOfDayNotificationWorker>()
        .setInputData(workDataOf(
            EndOfDayNotificationWorker.KEY_END_OF_DAY_TITLE to title,
            EndOfDayNotificationWorker.KEY_END_OF_DAY_CONTENT to content,
        ))
        .addTag(CarvNotificationChannel.EndOfDay.workTag)
        .setInitialDelay(
            delayOverride ?: delay,
            TimeUnit.SECONDS
        )
        .build()
    workManager.enqueue(build)
}

fun cancelEndOfDayNotification(workManager: WorkManager) {
    workManager.cancelAllWorkByTag(CarvNotificationChannel.EndOfDay.workTag)
}
