/*
 * Folds recording actions into a new RecordingState and can log what each action changed.
 * recordingReducer chooses once, when it is created, between a plain lambda and one that reflects
 * over every RecordingState member property, compares old and new values, and logs the changes
 * that are not excluded. reduceRecordingState copies each field into a local, lets matching result
 * or event actions overwrite some of them, then rebuilds the state. The DateComponents helpers
 * give the calendar date, in the system default zone, used by the stopped state.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.proto.data.Live
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.RecordingState
import com.talmetro.carv.redux.recording.types.SessionState
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.zenreria.rxredux.core.Action

import kotlin.reflect.full.memberProperties

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * A null input yields null. toLong drops the fraction before the date is converted, so 1.9 seconds
 * becomes second 1.
 */
fun DateComponents.Companion.fromEpochSeconds(epochSeconds: Double?) =
    epochSeconds?.let {
        fromLocalDate(
            Instant.ofEpochSecond(it.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        )
    }

fun DateComponents.Companion.fromLocalDate(date: LocalDate) =
    DateComponents(
        date.year,
        date.monthValue,
        date.dayOfMonth
    )

@ExperimentalStdlibApi
fun recordingReducer(stateChangeLogging: Boolean): (RecordingState, Action) -> RecordingState =
    if (stateChangeLogging) {
        { currentState: RecordingState, action: Action ->
            val result = reduceRecordingState(currentState, action)
            // Collect (name, old, new) for every non-excluded property that changed
            val diff = mutableListOf<Triple<String, Any?, Any?>>()
            (RecordingState::class.memberProperties).forEach { member ->
                val new = member.get(result)
                val old = member.get(currentState)
                // Properties named in exclusions are skipped even when they changed, which keeps
                // them out of the log.
                if (!exclusions.contains(member.name) && new != old) {
                    diff.add(Triple(member.name, old, new))
                }
            }
            val loggingString = diff.joinToString("\n") { (name, before, after) -> "$name: $before -> $after" }
            // The string is blank when nothing changed, so actions that change nothing produce no
            // log entry.
            if (loggingString.isNotBlank()) {
                logStateChange("", action, RecordingState::class.simpleName, loggingString)
            }
            result
        }
    } else {
        { currentState: RecordingState, action: Action -> reduceRecordingState(currentState, action) }
    }

private fun reduceRecordingState(
    currentState: RecordingState,
    action: Action
): RecordingState {
    // Each local starts at the current value, so any action that no branch matches yields a state
    // equal to the input.
    var live = currentState.sessionData
    var session = currentState.sessionState
    var audioCoach = currentState.audioCoachEnabled
    var mode = currentState.currentMode
    var sessionId = currentState.currentSessionId
    var day = currentState.currentDay
    var startMode = currentState.recordingMode
    var notes = currentState.recordingNotes

    when (action) {
        is RecordingResults -> {
            when (action) {
                is RecordingResults.LiveDataUpdate -> {
                    live = action.live
                }
                is RecordingResults.StartRecording -> {
                    // Only the requested mode is stored here; the session state changes later, on
                    // RecordingStarted.
                    startMode = action.mode
                }
                is RecordingResults.RecordingStarted -> {
                    session = SessionState.Recording
                    mode = action.mode
                    sessionId = action.record.sessionId()
                }
                is RecordingResults.TodayUpdated -> day = action.day
                is RecordingResults.FlowSwitched -> {
                    mode = action.mode
                }
                is RecordingResults.StopResults.StoppingRecording -> session = SessionState.Stopping
                is RecordingResults.StopResults.StoppedRecording -> {
                    // Stopped keeps whether any runs exist and the start date, which is null when
                    // startTime is null. The other session fields reset to their defaults.
                    session = SessionState.Stopped(
                        action.hasRuns,
                        DateComponents.fromEpochSeconds(action.startTime)
                    )
                    mode = SkiingMode.Freeski.create()
                    live = Live()
                    sessionId = ""
                    notes = ""
                }
                else -> Unit
            }
        }
        is RecordingEvents -> {
            // Among events, only audio-coach toggles and note edits change state; other events
            // pass through unchanged.
            when (action) {
                is RecordingEvents.ToggleAudioCoach -> audioCoach = action.audioCoachEnabled
                is RecordingEvents.SetNotes -> notes = action.notes
                else -> Unit
            }
        }
    }

    // A new instance is built on every call, even when nothing changed, so the old and new states
    // are never the same reference.
    return RecordingState(
        sessionData = live,
        sessionState = session,
        audioCoachEnabled = audioCoach,
        currentMode = mode,
        currentSessionId = sessionId,
        currentDay = day,
        recordingMode = startMode,
        recordingNotes = notes
    )
}
