/*
 * Sealed set of training results whose only case carries a TrainingEntry to open, like the
 * matching event.
 */
package com.talmetro.carv.redux.training.types

import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.redux.TrainingResult

sealed class TrainingResults : TrainingResult {
    sealed class Navigation : TrainingResults() {
        data class OpenTrainingPack(val trainingEntry: TrainingEntry) : Navigation()
    }
}
