/*
 * Defines a protobuf enum of piste difficulties for the pbandk library. Seven named singletons map
 * to wire numbers 0 through 6, and any other number becomes an UNRECOGNIZED instance that keeps
 * the raw value. Equality and hashing use only the number.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
sealed class PisteDifficulty(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Only value is compared, so UNRECOGNIZED(3) would equal INTERMEDIATE.
     */
    override fun equals(other: Any?): Boolean = other is PisteDifficulty && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "PisteDifficulty.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : PisteDifficulty(0, "UNKNOWN")
    object NOVICE : PisteDifficulty(1, "NOVICE")
    object EASY : PisteDifficulty(2, "EASY")
    object INTERMEDIATE : PisteDifficulty(3, "INTERMEDIATE")
    object ADVANCED : PisteDifficulty(4, "ADVANCED")
    object EXPERT : PisteDifficulty(5, "EXPERT")
    object FREERIDE : PisteDifficulty(6, "FREERIDE")
    class UNRECOGNIZED(value: Int) : PisteDifficulty(value)

    companion object : pbandk.Message.Enum.Companion<PisteDifficulty> {
        val values: List<PisteDifficulty> by lazy { listOf(UNKNOWN, NOVICE, EASY, INTERMEDIATE, ADVANCED, EXPERT, FREERIDE) }
        /**
         * Unknown numbers do not fail: fromValue(9) searches the list, finds no match and returns
         * UNRECOGNIZED(9), so the value survives.
         */
        override fun fromValue(value: Int): PisteDifficulty = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Names have no fallback, so fromName("STEEP") throws instead of returning UNRECOGNIZED.
         */
        override fun fromName(name: String): PisteDifficulty = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No PisteDifficulty with name: $name")
    }
}
