/*
 * Carries loaded test drills together with monitors as one training result, logging only the drill
 * count and names at debug level.
 */
package com.talmetro.carv.redux.training.types

import android.util.Log
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.redux.TrainingResult

data class LoadedTests (val tests: List<TestDrill>, val monitors: List<Monitor>): TrainingResult {
    override fun log(): Pair<Int, String> =
        Log.DEBUG to "Loaded ${tests.size} Drills: " +
                tests.joinToString { it.name }


}
