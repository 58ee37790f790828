/*
 * Defines a closed set of singleton debug actions that travel as RecordingAction values. None of
 * them carries data, so a handler tells them apart only by type.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.RecordingAction

/**
 * Because the class is sealed, a when expression over these objects can be exhaustive without an
 * else branch.
 */
sealed class DebugCommands: RecordingAction {
    object StartSkiing: DebugCommands()
    object StopSkiing: DebugCommands()

    object Jump : DebugCommands()
    object Turn: DebugCommands()
    object Step: DebugCommands()

    object Previous: DebugCommands()
    object PlayPauseToggle: DebugCommands()
    object Next: DebugCommands()

    object Bad: DebugCommands()
    object Ok: DebugCommands()
    object Good: DebugCommands()
    object Great: DebugCommands()

    object OutsideTurnPass: DebugCommands()
    object OutsideTurnFail: DebugCommands()
    object Turn1s: DebugCommands()
    object Turn2500ms: DebugCommands()

    object Lowedge: DebugCommands()
    object Highedge: DebugCommands()

    object CarvingGreat: DebugCommands()

    object Stepspass: DebugCommands()
    object Stepsfailsteps: DebugCommands()
    object Stepsfailcopy: DebugCommands()
    object Stepsfailedging: DebugCommands()
    object Stepsfailyaw: DebugCommands()
}
