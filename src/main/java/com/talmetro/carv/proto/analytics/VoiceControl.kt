/*
 * Defines a protobuf enum of voice commands. The three known commands are singleton objects, and
 * UNRECOGNIZED carries any other wire number. Equality and hashing use only the numeric value, so
 * UNRECOGNIZED(1) equals STOP_RECORDING.
 */
package com.talmetro.carv.proto.analytics

import pbandk.Export
import pbandk.Message

@Export
sealed class VoiceControl(
    override val value: kotlin.Int,
    override val name: kotlin.String? = null
): Message.Enum {
    object START_FREE_SKI: VoiceControl(0, "START_FREE_SKI")
    object STOP_RECORDING: VoiceControl(1, "STOP_RECORDING")
    object REPEAT_LAST_TIP: VoiceControl(2, "REPEAT_LAST_TIP")
    class UNRECOGNIZED(value: kotlin.Int): VoiceControl(value)

    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is VoiceControl && other.value == value
    override fun hashCode(): kotlin.Int = value
    /**
     * UNRECOGNIZED has a null name, so UNRECOGNIZED(7) prints as
     * VoiceControl.UNRECOGNIZED(value=7).
     */
    override fun toString(): kotlin.String = "VoiceControl.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object: Message.Enum.Companion<VoiceControl> {
        val values: List<VoiceControl> by lazy { listOf(START_FREE_SKI, STOP_RECORDING, REPEAT_LAST_TIP) }
        /**
         * Never fails: an unknown number such as 7 yields UNRECOGNIZED(7), which keeps the number
         * for re-encoding.
         */
        override fun fromValue(value: kotlin.Int): VoiceControl = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Searches only the three listed constants, so an unknown name throws instead of returning
         * UNRECOGNIZED.
         */
        override fun fromName(name: kotlin.String): VoiceControl = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No VoiceControl with name: $name")
    }
}
