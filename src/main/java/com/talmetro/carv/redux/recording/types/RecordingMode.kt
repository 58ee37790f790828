/*
 * Tells whether a session records with hardware or without it.
 */
package com.talmetro.carv.redux.recording.types

enum class RecordingMode {
    WITH_HARDWARE,
    WITHOUT_HARDWARE,
}
