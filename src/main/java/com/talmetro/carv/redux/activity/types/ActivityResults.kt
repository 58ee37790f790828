/*
 * Defines the closed set of results the activity feature can produce. These are plain signals for
 * the sync bar, the sample activity, the chosen section and the coach mark, plus a nested sealed
 * group for the manual upload lifecycle. In that group, the success, failure and error cases are
 * also popup events that build snackbar text.
 */
package com.talmetro.carv.redux.activity.types

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.redux.ActivityResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar

sealed class ActivityResults : ActivityResult {
    data class LoadedDemo(val demo: Day) : ActivityResults() {
        /**
         * Logs the number 4 with a fixed label, so the demo day's contents never appear in the log
         * text.
         */
        override fun log() = 4 to "LoadedDemo"
    }

    object HideSyncBar : ActivityResults()

    object DismissSampleActivity : ActivityResults() {
        /**
         * Returns false so that dismissing the sample activity is not logged.
         */
        override fun shouldLog() = false
    }

    data class SectionSelected(val index: Int) : ActivityResults()

    /**
     * Because this group is sealed, a when over upload results can cover running, success, failure
     * and error without an else branch.
     */
    sealed class UploadAppDataResult : ActivityResults() {
        object UploadAppDataRunning : UploadAppDataResult()

        object UploadAppDataSuccess : UploadAppDataResult(),
            PopupEvent {
            override fun popup() = ShowSnackbar("Uploaded successfully")
        }

        data class UploadAppDataFailure(val status: Status) : UploadAppDataResult(),
            PopupEvent {
            override fun popup() = ShowSnackbar("Upload failed: ${status.message}")
        }

        /**
         * Shows the throwable's message, which can be null.
         */
        data class UploadAppDataError(val t: Throwable) : UploadAppDataResult(),
            PopupEvent {
            override fun popup() = ShowSnackbar("Upload error: ${t.message}")
        }
    }

    object ShowTrainingTabNewContentCoachMark : ActivityResults()

    object HideTrainingTabNewContentCoachMark : ActivityResults()
}
