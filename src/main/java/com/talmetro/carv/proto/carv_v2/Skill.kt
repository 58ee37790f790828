/*
 * Models a protobuf enum of four skills numbered 0 to 3 as a sealed class, so an unknown number
 * read from the wire becomes UNRECOGNIZED instead of failing.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message

@Export
public sealed class Skill(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality compares only the number, so UNRECOGNIZED(2) equals ROTARY.
     */
    override fun equals(other: Any?): Boolean = other is Skill && other.value == value
    override fun hashCode(): Int = value
    /**
     * An unknown number has no name, so UNRECOGNIZED(7) prints as Skill.UNRECOGNIZED(value=7).
     */
    override fun toString(): String = "Skill.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object BALANCE : Skill(0, "BALANCE")
    public object EDGING : Skill(1, "EDGING")
    public object ROTARY : Skill(2, "ROTARY")
    public object PRESSURE : Skill(3, "PRESSURE")
    public class UNRECOGNIZED(value: Int) : Skill(value)

    public companion object : Message.Enum.Companion<Skill> {
        /**
         * This never throws; for example, 5 yields a new UNRECOGNIZED(5).
         */
        override fun fromValue(value: Int): Skill = when (value) {
            0 -> BALANCE
            1 -> EDGING
            2 -> ROTARY
            3 -> PRESSURE
            else -> UNRECOGNIZED(value)
        }
        /**
         * Any other name, including "UNRECOGNIZED", throws IllegalArgumentException, and matching
         * is case-sensitive.
         */
        override fun fromName(name: String): Skill = when (name) {
            "BALANCE" -> BALANCE
            "EDGING" -> EDGING
            "ROTARY" -> ROTARY
            "PRESSURE" -> PRESSURE
            else -> throw IllegalArgumentException("No Skill with name: " + name)
        }

        /**
         * Only the four named members appear here, in number order.
         */
        public val values: List<Skill> by lazy {
            listOf(
                BALANCE,
                EDGING,
                ROTARY,
                PRESSURE
            )
        }
    }
}
