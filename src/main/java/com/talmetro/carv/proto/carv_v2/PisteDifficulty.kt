/*
 * Converts piste difficulty levels between integer wire values, names and singleton objects for
 * pbandk messages. Integers with no named member are kept as UNRECOGNIZED instances instead of
 * failing, while names with no member throw.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message

@Export
sealed class PisteDifficulty(override val value: Int, override val name: String? = null) : Message.Enum {
    object UNKNOWN : PisteDifficulty(0, "UNKNOWN")
    object NOVICE : PisteDifficulty(1, "NOVICE")
    object EASY : PisteDifficulty(2, "EASY")
    object INTERMEDIATE : PisteDifficulty(3, "INTERMEDIATE")
    object ADVANCED : PisteDifficulty(4, "ADVANCED")
    object EXPERT : PisteDifficulty(5, "EXPERT")
    object FREERIDE : PisteDifficulty(6, "FREERIDE")
    /**
     * This class has no name, so toString prints "UNRECOGNIZED" and fromName never returns it.
     */
    class UNRECOGNIZED(value: Int) : PisteDifficulty(value)

    companion object : Message.Enum.Companion<PisteDifficulty> {
        override fun fromValue(value: Int) = when (value) {
            0 -> UNKNOWN
            1 -> NOVICE
            2 -> EASY
            3 -> INTERMEDIATE
            4 -> ADVANCED
            5 -> EXPERT
            6 -> FREERIDE
            else -> UNRECOGNIZED(value)
        }
        override fun fromName(name: String) = when (name) {
            "UNKNOWN" -> UNKNOWN
            "NOVICE" -> NOVICE
            "EASY" -> EASY
            "INTERMEDIATE" -> INTERMEDIATE
            "ADVANCED" -> ADVANCED
            "EXPERT" -> EXPERT
            "FREERIDE" -> FREERIDE
            else -> throw IllegalArgumentException("No PisteDifficulty with name: $name")
        }
        /**
         * Holds only the seven named members, built on first access.
         */
        val values by lazy { listOf(UNKNOWN, NOVICE, EASY, INTERMEDIATE, ADVANCED, EXPERT, FREERIDE) }
    }

    /**
     * Only value is compared, so UNRECOGNIZED(3) equals INTERMEDIATE and both hash to 3.
     */
    override fun equals(other: Any?) = other is PisteDifficulty && other.value == value
    override fun hashCode() = value
    override fun toString() = "PisteDifficulty.${name ?: "UNRECOGNIZED"}(value=$value)"
}
