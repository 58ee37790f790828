/*
 * Models a protobuf enum of piste difficulty levels as a sealed class: seven named singletons for
 * the numbers 0 through 6, plus an UNRECOGNIZED wrapper that keeps any other number, with the
 * companion mapping numbers and names to instances.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message

@Export
public sealed class PisteDifficulty(public override val value: Int, public override val name: String? = null) : Message.Enum  {
    /**
     * Equality and hashing use only the number, so UNRECOGNIZED(3) equals INTERMEDIATE and
     * UNRECOGNIZED(9) equals another UNRECOGNIZED(9).
     */
    public override fun equals(other: Any?): Boolean = other is PisteDifficulty && other.value == value
    public override fun hashCode(): Int = value.hashCode()
    public override fun toString(): String = "PisteDifficulty.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object UNKNOWN : PisteDifficulty(0, "UNKNOWN")
    public object NOVICE : PisteDifficulty(1, "NOVICE")
    public object EASY : PisteDifficulty(2, "EASY")
    public object INTERMEDIATE : PisteDifficulty(3, "INTERMEDIATE")
    public object ADVANCED : PisteDifficulty(4, "ADVANCED")
    public object EXPERT : PisteDifficulty(5, "EXPERT")
    public object FREERIDE : PisteDifficulty(6, "FREERIDE")
    public class UNRECOGNIZED(value: Int) : PisteDifficulty(value)

    public companion object : Message.Enum.Companion<PisteDifficulty> {
        public val values: List<PisteDifficulty> by lazy { listOf(UNKNOWN, NOVICE, EASY, INTERMEDIATE, ADVANCED, EXPERT, FREERIDE) }
        /**
         * Numbers outside 0 to 6 never fail, since fromValue(9) yields UNRECOGNIZED(9), while
         * fromName throws for any name not in the list.
         */
        public override fun fromValue(value: Int): PisteDifficulty = values.find { it.value == value } ?: UNRECOGNIZED(value)
        public override fun fromName(name: String): PisteDifficulty = values.find { it.name == name } ?: throw IllegalArgumentException("No PisteDifficulty with name: $name")
    }
}
