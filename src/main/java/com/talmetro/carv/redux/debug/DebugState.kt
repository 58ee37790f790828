/*
 * Defines the debug slice of the redux state: an enabled flag, a reset time and per-sensor
 * histories, mostly maps from a Double key to a Float or Long reading. Updates go through copy(),
 * which carries every field forward. Overriding equals and hashCode replaces the data-class
 * versions, though hashCode still mixes every constructor field.
 */
package com.talmetro.carv.redux.debug

import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.utils.seconds
import com.zenreria.rxredux.core.State

/**
 * The resetAtSeconds default calls seconds at each construction that omits it. copy() passes
 * the existing value, so it keeps the earlier reset time.
 */
data class DebugState(
    val isDebugStateEnabled: Boolean = false,
    val resetAtSeconds: Double = seconds,
    val gpsEventHistory: List<PhoneDataEvents.GpsEvents.GPS> = listOf(),
    val gpsEventCountHistory: Map<Double, Float> = mapOf(),
    val orientationEventHistory: Map<Double, Float> = mapOf(),
    val accelerometerEventHistory: Map<Double, Float> = mapOf(),
    val pressureEventHistory: Map<Double, Float> = mapOf(),
    val leftRssiHistory: Map<Double, Long> = mapOf(),
    val rightRssiHistory: Map<Double, Long> = mapOf(),
    val leftPacketFrequencyHistory: Map<Double, Float> = mapOf(),
    val rightPacketFrequencyHistory: Map<Double, Float> = mapOf(),
    val leftDBFHistory: Map<Double, Float> = mapOf(),
    val rightDBFHistory: Map<Double, Float> = mapOf()
) : State {

    // Always unequal, even to the same instance.
    override fun equals(other: Any?) = false

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, so two states with equal
     * contents get equal hashes even though equals never reports them equal.
     */
    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0; with the flag false the next step gives 31 * 0 +
        // resetAtSeconds.hashCode(), so the reset time alone starts the sum.
        var result = if (isDebugStateEnabled) 1 else 0
        result = 31 * result + resetAtSeconds.hashCode()
        result = 31 * result + gpsEventHistory.hashCode()
        result = 31 * result + gpsEventCountHistory.hashCode()
        result = 31 * result + orientationEventHistory.hashCode()
        result = 31 * result + accelerometerEventHistory.hashCode()
        result = 31 * result + pressureEventHistory.hashCode()
        result = 31 * result + leftRssiHistory.hashCode()
        result = 31 * result + rightRssiHistory.hashCode()
        result = 31 * result + leftPacketFrequencyHistory.hashCode()
        result = 31 * result + rightPacketFrequencyHistory.hashCode()
        result = 31 * result + leftDBFHistory.hashCode()
        result = 31 * result + rightDBFHistory.hashCode()
        return result
    }

}
