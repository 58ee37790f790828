/*
 * Represents recording session state; only Stopped carries data: whether there were runs and an
 * optional start date.
 */
package com.talmetro.carv.redux.recording.types

import com.talmetro.carv.proto.ui.DateComponents

sealed class SessionState {
    object Recording: SessionState()
    object Stopping: SessionState()
    data class Stopped(val hasRuns: Boolean, val sesionStartDate: DateComponents? = null): SessionState()
}
