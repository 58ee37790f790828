package com.talmetro.carv.redux.training

import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.training.types.LoadChallengesResult
import com.talmetro.carv.redux.training.types.LoadDrillsResult
import com.talmetro.carv.redux.training.types.LoadMonitorsResult
import com.talmetro.carv.redux.training.types.LoadedTests
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.training.types.TrainingState
import com.zenreria.rxredux.core.Action

/**
 * Pure reducer: any action not matched below returns previousState unchanged.
 */
val trainingReducer: (TrainingState, Action) -> TrainingState = { previousState, action ->
    when (action) {
        is LoadDrillsResult -> {
            when (action) {
                LoadDrillsResult.Loading -> {
                    // isLoading is one flag shared by the drills, challenges and monitors loads,
                    // so whichever finishes first clears it while the others may still be running.
                    previousState.copy(isLoading = true)
                }
                is LoadDrillsResult.LoadDrillsSuccess -> {
                    previousState.copy(
                        drills = action.drills,
                        isLoading = false
                    )
                }
                is LoadDrillsResult.LoadDrillsError -> {
                    // On error the drills loaded earlier stay in state; only isLoading is cleared.
                    previousState.copy(isLoading = false)
                }
            }
        }
        is LoadChallengesResult -> {
            when (action) {
                LoadChallengesResult.Loading -> {
                    previousState.copy(isLoading = true)
                }
                is LoadChallengesResult.LoadChallengesSuccess -> {
                    previousState.copy(
                        challenges = action.challenges,
                        isLoading = false
                    )
                }
                is LoadChallengesResult.LoadChallengesError -> {
                    previousState.copy(isLoading = false)
                }
            }
        }
        is LoadMonitorsResult -> {
            when (action) {
                is LoadMonitorsResult.Loading -> {
                    previousState.copy(isLoading = true)
                }
                is LoadMonitorsResult.LoadMonitorsSuccess -> {
                    previousState.copy(
                        monitors = action.monitors,
                        isLoading = false
                    )
                }
                is LoadMonitorsResult.LoadMonitorsError -> {
                    previousState.copy(isLoading = false)
                }
            }
        }
        is LoadedTests -> {
            // Test results leave isLoading untouched.
            previousState.copy(
                tests = action.tests,
                testMonitors = action.monitors
            )
        }
        is TrainingEvents.SelectTraining -> {
            // Selecting a drill keeps the current drillInfo; only StopRecording clears both.
            previousState.copy(
                drill = action.drill
            )
        }
        is TrainingEvents.SelectLevel -> {
            previousState.copy(
                drillInfo = action.drillInfo
            )
        }
        is RecordingEvents.StopRecording -> {
            // Stopping a recording drops the selected drill and level, so nothing stays selected
            // afterwards.
            previousState.copy(
                drill = null,
                drillInfo = null
            )
        }

        else -> previousState
    }
}
