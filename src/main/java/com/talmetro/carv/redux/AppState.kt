/*
 * Holds the root state as an immutable data class with one field per feature slice plus the app
 * version status. Every field has a default, so AppState() is a complete initial state. appReducer
 * builds each next state with copy.
 */
package com.talmetro.carv.redux

import com.talmetro.carv.redux.activity.types.ActivityState
import com.talmetro.carv.redux.debug.DebugState
import com.talmetro.carv.redux.device.types.CarvDevicesState
import com.talmetro.carv.redux.leaderboard.types.LeaderBoardState
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.recording.types.RecordingState
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.redux.speech.SpeechState
import com.talmetro.carv.redux.training.types.TrainingState
import com.zenreria.rxredux.core.State

/**
 * These property names are the ones appReducer sets in copy, so renaming one means updating the
 * reducer too.
 */
data class AppState(
    val activitiesState: ActivityState = ActivityState(),
    val carvDevicesState: CarvDevicesState = CarvDevicesState(),
    val leaderBoardState: LeaderBoardState = LeaderBoardState(),
    val profileState: ProfileState = ProfileState(),
    val recordingState: RecordingState = RecordingState(),
    val trainingState: TrainingState = TrainingState(),
    val speechState: SpeechState = SpeechState(),
    val settingsState: SettingsState = SettingsState(),
    val debugState: DebugState = DebugState(),
    val appVersionStatus: AppVersionStatus = AppVersionStatus.SUPPORTED
) : State {
    /**
     * Builds a multi-line dump. Profile, activities and devices use their own debuggingOutput,
     * while recording, speech and settings use toString; training, leaderboard and debug state are
     * not included.
     */
    fun debuggingOutput(): String = "AppState(" +
        "\n\tappVersionStatus: ${appVersionStatus}" +
        "\n\tprofileState: ${profileState.debuggingOutput()}" +
        "\n\tactivitiesState: ${activitiesState.debuggingOutput()}" +
        "\n\tcarvDevicesState: ${carvDevicesState.debuggingOutput()}" +
        "\n\trecordingState: ${recordingState}" +
        "\n\tspeechState: ${speechState}" +
        "\n\tsettingsState: ${settingsState}" +
        "\n)"
}
