/*
 * Describes each notification channel and the WorkManager tag under which its scheduled work is
 * enqueued and cancelled.
 */
package com.talmetro.carv.notification

enum class CarvNotificationChannel(
    val channelId: String,
    val channelName: String,
    val channelDescription: String,
    val workTag: String,
) {
    EndOfDay("EndOfDay", "Day review", "Get notifications after your days skiing to review your data", "EndOfDay")
}
