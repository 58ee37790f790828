/*
 * Models a protobuf enum of four skills as a sealed class, with a singleton object for each known
 * value and an UNRECOGNIZED wrapper that keeps any other integer.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "unused")
sealed class Skill(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Equality and hashing use only value, so UNRECOGNIZED(2) equals ROTARY.
     */
    override fun equals(other: Any?): Boolean = other is Skill && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "Skill.${name ?: "UNRECOGNIZED"}(value=$value)"

    object BALANCE : Skill(0, "BALANCE")
    object EDGING : Skill(1, "EDGING")
    object ROTARY : Skill(2, "ROTARY")
    object PRESSURE : Skill(3, "PRESSURE")
    class UNRECOGNIZED(value: Int) : Skill(value)

    companion object : pbandk.Message.Enum.Companion<Skill> {
        val values: List<Skill> by lazy { listOf(BALANCE, EDGING, ROTARY, PRESSURE) }
        /**
         * Lookup by number never fails, so 9 yields UNRECOGNIZED(9). Lookup by name throws for an
         * unknown name.
         */
        override fun fromValue(value: Int): Skill = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String): Skill = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Skill with name: $name")
    }
}
