/*
 * Outcome of loading a run's detail: pending, failed, or loaded with its run.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.proto.ui.Run

sealed class RunDetailState {
    object Loading : RunDetailState()
    object Error : RunDetailState()
    data class Loaded(val run: Run) : RunDetailState()
}
