/*
 * Folds training-related actions into a new TrainingState by copying the previous state with only
 * the affected fields changed. Drill, challenge and monitor load results set or clear the loading
 * flag, and on success they replace their list. Other events set the test lists, pick a training
 * or level, or clear both picks when recording stops. Any other action returns the previous state
 * instance unchanged.
 */
package com.talmetro.carv.redux.training

import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.training.types.LoadChallengesResult
import com.talmetro.carv.redux.training.types.LoadDrillsResult
import com.talmetro.carv.redux.training.types.LoadMonitorsResult
import com.talmetro.carv.redux.training.types.LoadedTests
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.training.types.TrainingState
import com.zenreria.rxredux.core.Action

val trainingReducer: (TrainingState, Action) -> TrainingState = { previousState, action ->
    when (action) {
        is LoadDrillsResult -> {
            // The inner when is the value of this branch, so it must cover every LoadDrillsResult
            // subtype; a new subtype without a branch will not compile.
            when (action) {
                LoadDrillsResult.Loading -> {
                    // loading is one flag shared by the drills, challenges and monitors loads,
                    // so whichever finishes first clears it while the others may still be running.
                    previousState.copy(loading = true)
                }
                is LoadDrillsResult.LoadDrillsSuccess -> {
                    // The success list replaces the stored drills wholesale rather than merging
                    // with them.
                    previousState.copy(
                        drills = action.drills,
                        loading = false
                    )
                }
                is LoadDrillsResult.LoadDrillsError -> {
                    // On error the drills loaded earlier stay in state; only loading is cleared.
                    previousState.copy(loading = false)
                }
            }
        }
        is LoadChallengesResult -> {
            // The challenges branch follows the same pattern as the drills branch. A success
            // replaces the challenges list, and an error keeps the old list.
            when (action) {
                LoadChallengesResult.Loading -> {
                    previousState.copy(loading = true)
                }
                is LoadChallengesResult.LoadChallengesSuccess -> {
                    previousState.copy(
                        challenges = action.challenges,
                        loading = false
                    )
                }
                is LoadChallengesResult.LoadChallengesError -> {
                    previousState.copy(loading = false)
                }
            }
        }
        is LoadMonitorsResult -> {
            when (action) {
                is LoadMonitorsResult.Loading -> {
                    previousState.copy(loading = true)
                }
                is LoadMonitorsResult.LoadMonitorsSuccess -> {
                    previousState.copy(
                        monitors = action.monitors,
                        loading = false
                    )
                }
                is LoadMonitorsResult.LoadMonitorsError -> {
                    // An error clears loading and keeps the monitors loaded earlier.
                    previousState.copy(loading = false)
                }
            }
        }
        is LoadedTests -> {
            // Test results leave loading untouched.
            previousState.copy(
                testDrills = action.tests,
                testMonitors = action.monitors
            )
        }
        is TrainingEvents.SelectTraining -> {
            // Only selectedTraining changes here. A level chosen earlier stays until SelectLevel
            // or StopRecording replaces it.
            previousState.copy(
                selectedTraining = action.drill
            )
        }
        is TrainingEvents.SelectLevel -> {
            previousState.copy(
                selectedTrainingLevel = action.drillInfo
            )
        }
        is RecordingEvents.StopRecording -> {
            // Stopping a recording resets the training and the level together, so no selection
            // carries over to the next recording.
            previousState.copy(
                selectedTraining = null,
                selectedTrainingLevel = null
            )
        }

        else -> previousState
    }
}
