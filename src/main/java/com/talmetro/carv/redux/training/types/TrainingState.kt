/*
 * Immutable state for the training screen, implementing the redux State: loaded drills,
 * challenges, monitors, test drills and monitors, and freeski data, plus the currently selected
 * drill and level.
 */
package com.talmetro.carv.redux.training.types

import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.proto.ui.Drills
import com.zenreria.rxredux.core.State

/**
 * Every field has a default, so TrainingState() is the empty, not-loading start; null selections
 * mean nothing is chosen.
 */
data class TrainingState(
    val loading: Boolean = false,
    val drills: List<Drills> = emptyList(),
    val challenges: List<ChallengeInfo> = emptyList(),
    val monitors: List<Monitor> = emptyList(),
    val testDrills: List<TestDrill> = emptyList(),
    val testMonitors: List<Monitor> = emptyList(),
    val free: FreeSki = FreeSki(),
    val selectedTraining: Drills? = null,
    val selectedTrainingLevel: DrillInfo? = null,
) : State
