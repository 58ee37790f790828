/*
 * Builds the reducer that turns activity-screen actions into new ActivityState values. It covers
 * loading of the day list and of a single day, the sample activity view, manual upload progress,
 * the sync bar and the highlighted item. Each branch returns a copy of the incoming state with
 * only the touched fields changed, and any unmatched action returns the state unchanged. The
 * caller picks, when the reducer is created, between a version that also logs every changed
 * property and one that only computes the new state. Both versions hold the same transition table,
 * in which the sync bar keeps RequiresAppUpdate through sync successes and hide requests.
 */
package com.talmetro.carv.redux.activity

import com.talmetro.carv.nfr.logging.LoggingReducerFormatter
import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.proto.ui.SyncStatus
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.activity.types.ActivityState
import com.talmetro.carv.redux.activity.types.LoadDayResult
import com.talmetro.carv.redux.activity.types.LoadDaysResult
import com.talmetro.carv.redux.activity.types.LoadRecentActivity
import com.talmetro.carv.redux.activity.types.SyncBarState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.sync.SyncResult
import com.talmetro.carv.ui.main.activity.dayview.DayActivityFragment
import com.zenreria.rxredux.core.Action
import kotlin.reflect.full.memberProperties

/**
 * Returns a function rather than reducing directly, so the logging choice is made once when the
 * reducer is built, not on each action.
 */
fun activityReducer(stateChangeLogging: Boolean): (ActivityState, Action) -> ActivityState {
    // When true, the returned lambda computes newState with the same when table as the plain
    // reducer below. It then compares the old and new state property by property through
    // reflection.
    if (stateChangeLogging) {
        val logName = ""
        return { state, action ->
            val newState = when (action) {
                is ActivityEvents.ViewSampleActivity -> state.copy(viewingSampleActivity = true)
                is ActivityResults.SectionSelected -> state.copy(viewingSection = action.index)
                is ActivityResults.DismissSampleActivity -> state.copy(viewingSampleActivity = false, viewingDay = null)
                is ActivityResults.LoadedDemo -> state.copy(sampleActivity = action.demo)
                is LoadDayResult -> when (action) {
                    is LoadDayResult.LoadingDay -> state.copy(viewingDay = null)
                    is LoadDayResult.LoadDaySuccess -> state.copy(viewingDay = action.day)
                    is LoadDayResult.LoadDayError -> state
                }
                is LoadDaysResult -> when (action) {
                    // activitiesLoading is cleared by both success and error. An empty response leaves
                    // lastActivity null and ends the sample view.
                    LoadDaysResult.LoadingDays -> state.copy(activitiesLoading = true)
                    is LoadDaysResult.LoadDaysSuccess ->
                        state.copy(
                                activities = action.response,
                                lastActivity = action.response.firstOrNull(),
                                viewingSampleActivity = state.viewingSampleActivity && action.response.isEmpty(),
                                activitiesLoading = false
                        )
                    is LoadDaysResult.LoadDaysError -> state.copy(activitiesLoading = false)
                }
                is ActivityResults.UploadAppDataResult.UploadAppDataRunning -> state.copy(uploadingManually = true)
                is ActivityResults.UploadAppDataResult.UploadAppDataFailure -> state.copy(uploadingManually = false)
                // uploadingManually is cleared on success and on failure, so a failed upload does not leave
                // the flag stuck on.
                ActivityResults.UploadAppDataResult.UploadAppDataSuccess -> state.copy(uploadingManually = false)
                is SyncResult.SyncSuccess -> state.copy(
                        syncState = when (state.syncState) {
                            // RequiresAppUpdate is kept across sync successes, so a later progress
                            // or done status cannot replace the notice that the app must be
                            // updated; of the shown actions, only SyncFailure moves the bar out of
                            // it. Otherwise the status picks the bar. For example, Upload with
                            // count 3 gives Uploading(3). Done or Server turn any visible bar into
                            // Complete but leave a Hidden bar hidden, and any other status hides
                            // the bar.
                            SyncBarState.RequiresAppUpdate -> state.syncState
                            else -> when (action.status) {
                                is SyncStatus.Status.Needs -> SyncBarState.NeedsInternet(action.status.value.count)
                                is SyncStatus.Status.Download -> SyncBarState.Downloading(action.status.value.count)
                                is SyncStatus.Status.Upload -> SyncBarState.Uploading(action.status.value.count)
                                is SyncStatus.Status.Done,
                                is SyncStatus.Status.Server ->
                                    if (state.syncState is SyncBarState.Hidden) state.syncState else SyncBarState.Complete
                                else -> SyncBarState.Hidden
                            }
                        }
                )
                is SyncResult.SyncFailure -> state.copy(syncState = SyncBarState.Error(action.status))
                // Sets the bar state that both SyncSuccess and HideSyncBar leave in place.
                SyncResult.AppNotSupported -> state.copy(syncState = SyncBarState.RequiresAppUpdate)
                is ActivityResults.HideSyncBar -> state.copy(
                        syncState = if (state.syncState == SyncBarState.RequiresAppUpdate)
                            state.syncState
                        else
                            SyncBarState.Hidden
                )

                is RecordingResults.TodayUpdated -> state.copy(today = action.day)
                is DayActivityFragment.HighlightItem -> state.copy(highlightedItemPosition = action.adapterPosition)

                is LoadRecentActivity.Success -> state.copy(lastActivity = action.activity)
                else -> state
            }


            // Log every non-excluded property whose value changed
            ActivityState::class
                    .memberProperties
                    .asSequence()
                    .mapNotNull { prop ->
                        val oldValue = prop.get(state)
                        // Reads each property of ActivityState reflectively from both states.
                        // Branches build newState with copy, so untouched properties compare equal
                        // and are dropped; only properties whose values differ by equals are kept.
                        val newValue = prop.get(newState)

                        // Names in exclusions are never logged, even when they change. Each kept
                        // change becomes a (name, old, new) triple that LoggingReducerFormatter
                        // turns into text, and the triples are joined with a trailing newline. If
                        // nothing changed, the joined string is just that newline, which is blank,
                        // so takeIf drops it and logStateChange is not called.
                        if (prop.name !in exclusions && oldValue != newValue)
                            Triple(prop.name, oldValue, newValue)
                        else
                            null
                    }
                    .toList()
                    .joinToString(postfix = "\n", transform = LoggingReducerFormatter)
                    .takeIf { it.isNotBlank() }
                    ?.let { stateChangeString ->
                        logStateChange(logName, action, ActivityState::class.simpleName, stateChangeString)
                    }

            // Logging is only a side effect; the reducer returns newState whether or not anything
            // was logged.
            newState
        }
    }
    // Used when logging is off. It repeats the transition table without the reflective comparison,
    // so any change to a branch has to be made in both lambdas for the two modes to produce the
    // same state.
    return { state, action ->
        when (action) {
            is ActivityEvents.ViewSampleActivity -> state.copy(viewingSampleActivity = true)
            is ActivityResults.SectionSelected -> state.copy(viewingSection = action.index)
            is ActivityResults.DismissSampleActivity -> state.copy(viewingSampleActivity = false, viewingDay = null)
            is ActivityResults.LoadedDemo -> state.copy(sampleActivity = action.demo)
            is LoadDayResult -> when (action) {
                is LoadDayResult.LoadingDay -> state.copy(viewingDay = null)
                is LoadDayResult.LoadDaySuccess -> state.copy(viewingDay = action.day)
                is LoadDayResult.LoadDayError -> state
            }
            is LoadDaysResult -> when (action) {
                // activitiesLoading is cleared by both success and error. An empty response leaves
                // lastActivity null and ends the sample view.
                LoadDaysResult.LoadingDays -> state.copy(activitiesLoading = true)
                is LoadDaysResult.LoadDaysSuccess ->
                    state.copy(
                            activities = action.response,
                            lastActivity = action.response.firstOrNull(),
                            viewingSampleActivity = state.viewingSampleActivity && action.response.isEmpty(),
                            activitiesLoading = false
                    )
                is LoadDaysResult.LoadDaysError -> state.copy(activitiesLoading = false)
            }
            is ActivityResults.UploadAppDataResult.UploadAppDataRunning -> state.copy(uploadingManually = true)
            is ActivityResults.UploadAppDataResult.UploadAppDataFailure -> state.copy(uploadingManually = false)
            // uploadingManually is cleared on success and on failure, so a failed upload does not leave the
            // flag stuck on.
            ActivityResults.UploadAppDataResult.UploadAppDataSuccess -> state.copy(uploadingManually = false)
            is SyncResult.SyncSuccess -> state.copy(
                    syncState = when (state.syncState) {
                        // Same sync-bar rules as the logging reducer. RequiresAppUpdate is kept;
                        // Needs, Download and Upload carry the status count into the bar; and Done
                        // or Server show Complete unless the bar is Hidden.
                        SyncBarState.RequiresAppUpdate -> state.syncState
                        else -> when (action.status) {
                            is SyncStatus.Status.Needs -> SyncBarState.NeedsInternet(action.status.value.count)
                            is SyncStatus.Status.Download -> SyncBarState.Downloading(action.status.value.count)
                            is SyncStatus.Status.Upload -> SyncBarState.Uploading(action.status.value.count)
                            is SyncStatus.Status.Done,
                            is SyncStatus.Status.Server ->
                                if (state.syncState is SyncBarState.Hidden) state.syncState else SyncBarState.Complete
                            else -> SyncBarState.Hidden
                        }
                    }
            )
            is SyncResult.SyncFailure -> state.copy(syncState = SyncBarState.Error(action.status))
            // After this, SyncFailure is the only shown action that moves the bar out of
            // RequiresAppUpdate; HideSyncBar and SyncSuccess keep it.
            SyncResult.AppNotSupported -> state.copy(syncState = SyncBarState.RequiresAppUpdate)
            is ActivityResults.HideSyncBar -> state.copy(
                    syncState = if (state.syncState == SyncBarState.RequiresAppUpdate)
                        state.syncState
                    else
                        SyncBarState.Hidden
            )

            is RecordingResults.TodayUpdated -> state.copy(today = action.day)
            is DayActivityFragment.HighlightItem -> state.copy(highlightedItemPosition = action.adapterPosition)

            is LoadRecentActivity.Success -> state.copy(lastActivity = action.activity)
            else -> state
        }
    }
}
