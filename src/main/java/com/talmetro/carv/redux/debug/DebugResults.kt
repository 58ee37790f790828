/*
 * Declares periodic sample results that debugReducer turns into history points; each carries a
 * timestamp, a sampling length and counts, and returns false from shouldLog.
 */
package com.talmetro.carv.redux.debug

import com.zenreria.rxredux.core.Result

sealed class DebugResults : Result {
    data class PhoneSensorSample(val timestampSeconds: Double, val sampleFrequencySeconds: Float, val orientation: Long, val acceleration: Long, val pressure: Long): DebugResults() {
        override fun shouldLog(): Boolean = false
    }
    data class GpsSample(val timestampSeconds: Double, val sampleFrequencySeconds: Float, val gps: Long) : DebugResults() {
        override fun shouldLog(): Boolean = false
    }
}
