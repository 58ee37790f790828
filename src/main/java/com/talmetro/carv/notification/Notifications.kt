/*
 * Registers a notification channel from a CarvNotificationChannel entry on Android 8 and later.
 * Older versions have no channels, so nothing happens there.
 */
package com.talmetro.carv.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun maybeCreateNotificationChannel(context: Context, channelInfo: CarvNotificationChannel) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelInfo.channelId,
            channelInfo.channelName,
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.description = channelInfo.channelDescription
        // Creating a channel with an ID that already exists does not duplicate it, so this can run
        // before every post.
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
}
