/*
 * Reduces the whole app state for one action, either by handling the update-check result itself or
 * by handing the action to each slice reducer in turn. Each slice reducer is obtained anew on
 * every action, and most take the logging flag. getReducer is the shared wrapper that lets a slice
 * reducer report, through reflection, which of its properties an action changed.
 */
package com.talmetro.carv.redux

import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.redux.activity.activityReducer
import com.talmetro.carv.redux.debug.debugReducer
import com.talmetro.carv.redux.device.carvDevicesReducer
import com.talmetro.carv.redux.leaderboard.leaderboardReducer
import com.talmetro.carv.redux.profile.profileReducer
import com.talmetro.carv.redux.recording.recordingReducer
import com.talmetro.carv.redux.settings.settingsReducer
import com.talmetro.carv.redux.speech.speechReducer
import com.talmetro.carv.redux.training.trainingReducer
import com.talmetro.carv.redux.update.UpdateResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.State
import kotlin.reflect.full.memberProperties

@OptIn(ExperimentalStdlibApi::class)
fun appReducer(stateChangeLogging: Boolean): (AppState, Action) -> AppState = { state, action ->
    when (action) {
        is UpdateResults.UpdateCheck.UpdateCheckSuccess -> {
            state.copy(
                appVersionStatus = if (action.requireUpdate) AppVersionStatus.UNSUPPORTED else AppVersionStatus.SUPPORTED
            )
        }
        else -> {
            // Every other action goes to all nine slices, while appVersionStatus is carried over
            // unchanged.
            state.copy(
                activitiesState = activityReducer(stateChangeLogging).invoke(state.activitiesState, action),
                carvDevicesState = carvDevicesReducer(stateChangeLogging).invoke(state.carvDevicesState, action),
                leaderBoardState = leaderboardReducer(stateChangeLogging).invoke(state.leaderBoardState, action),
                profileState = profileReducer.invoke(state.profileState, action),
                recordingState = recordingReducer(stateChangeLogging).invoke(state.recordingState, action),
                trainingState = trainingReducer.invoke(state.trainingState, action),
                speechState = speechReducer.invoke(state.speechState, action),
                settingsState = settingsReducer(stateChangeLogging).invoke(state.settingsState, action),
                debugState = debugReducer.invoke(state.debugState, action)
            )
        }
    }
}

/**
 * T must be reified because the logging path reads T::class at runtime, and label is passed
 * through to the log line.
 */
inline fun <reified T : State> getReducer(stateChangeLogging: Boolean, label: String = "", noinline reducer: (T, Action) -> T): (T, Action) -> T {
    return if (stateChangeLogging) {
        // Logs every non-excluded property of T whose value the reducer changed.
        { oldState: T, action ->
            val state = reducer(oldState, action)
            // Each property's old and new values are compared with equals. Names in exclusions are
            // dropped even when they changed, so a change to only `count` from 1 to 2 gives the
            // diff "count: 1 -> 2".
            val changedProperties = T::class.memberProperties
                .map { Triple(it.name, it.get(oldState), it.get(state)) }
                .filterNot { exclusions.contains(it.first) || it.second == it.third }

            // When no property changed, the joined string is empty and nothing is logged.
            changedProperties.joinToString("\n", transform = { (name, old, new) -> "$name: $old -> $new" })
                .takeIf { it.isNotBlank() }
                ?.let { diff -> logStateChange(label, action, T::class.simpleName, diff) }

            // Logging never alters the result, so the state is returned exactly as the wrapped
            // reducer produced it.
            state
        }
    } else {
        { oldState: T, action ->
            reducer(oldState, action)
        }
    }
}
