/*
 * A protobuf enum of four named skills keyed by integer value. Unknown numbers become UNRECOGNIZED
 * carrying the raw value instead of failing.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
sealed class Skill(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Equality and hashing use only value, so UNRECOGNIZED(2) equals ROTARY.
     */
    override fun equals(other: Any?): Boolean = other is Skill && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Skill.${name ?: "UNRECOGNIZED"}(value=$value)"

    object BALANCE : Skill(0, "BALANCE")
    object EDGING : Skill(1, "EDGING")
    object ROTARY : Skill(2, "ROTARY")
    object PRESSURE : Skill(3, "PRESSURE")
    class UNRECOGNIZED(value: Int) : Skill(value)

    companion object : pbandk.Message.Enum.Companion<Skill> {
        val values: List<Skill> by lazy { listOf(BALANCE, EDGING, ROTARY, PRESSURE) }
        override fun fromValue(value: Int): Skill = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, an unmatched name throws instead of producing UNRECOGNIZED.
         */
        override fun fromName(name: String): Skill = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Skill with name: $name")
    }
}
