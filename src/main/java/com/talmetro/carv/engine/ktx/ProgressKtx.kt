/*
 * Reads a calendar date from a Progress entry, and pairs the second entry with the first when the
 * first is dated today.
 */
package com.talmetro.carv.engine.ktx

import com.talmetro.carv.proto.ui.Progress
import org.threeten.bp.LocalDate
import timber.log.Timber

val Progress.localDate: LocalDate
    get() = LocalDate.of(year, month, day)

fun List<Progress>.getTodayChanges(): Pair<Progress, Progress>? {
    if (size < 2) {
        Timber.d("Not enough progress to workout todays change! size: $size")
        return null
    }
    val today = first()
    val todayDate = LocalDate.now()
    return if (today.localDate != todayDate) {
        Timber.d("Today's progress doesn't have today's date ($todayDate)! Progress: $today")
        null
    } else {
        // The first entry is treated as today's, so the pair is (previous, today).
        this[1] to today
    }
}
