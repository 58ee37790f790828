/*
 * Runs the delayed work. It reads the title and content that scheduleEndOfDayNotification wrote
 * under the companion keys, returns failure if either is absent, and otherwise posts the
 * notification.
 */
package com.talmetro.carv.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class EndOfDayNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val title = inputData.getString(KEY_END_OF_DAY_TITLE)
            ?: return Result.failure()
        val content = inputData.getString(KEY_END_OF_DAY_CONTENT)
            ?: return Result.failure()
        showEndOfDayNotification(context, title, content)
        return Result.success()
    }

    companion object {
        const val KEY_END_OF_DAY_TITLE = "KEY_END_OF_DAY_TITLE"
        /**
         * The writer and the reader both use these constants, so the value only has to stay the
         * same on both sides.
         */
        const val KEY_END_OF_DAY_CONTENT = "KEY_END_OF_DAY_DESCRIPTION"
    }
}
