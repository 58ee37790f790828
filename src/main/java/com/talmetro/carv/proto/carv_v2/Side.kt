/*
 * Models a protobuf enum with LEFT as 0 and RIGHT as 1. Any other number becomes UNRECOGNIZED with
 * that number instead of failing.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
sealed class Side(override val value: Int, override val name: kotlin.String? = null) : pbandk.Message.Enum {
    object LEFT : Side(0, "LEFT")
    object RIGHT : Side(1, "RIGHT")
    class UNRECOGNIZED(value: Int) : Side(value)

    companion object : pbandk.Message.Enum.Companion<Side> {
        val values: List<Side> by lazy { listOf(LEFT, RIGHT) }
        /**
         * For example, 5 yields UNRECOGNIZED(5), whereas fromName throws on an unknown name.
         */
        override fun fromValue(value: kotlin.Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: kotlin.String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Side with name: $name")
    }

    /**
     * Only the number counts, so UNRECOGNIZED(0) equals LEFT.
     */
    override fun equals(other: Any?) = other is Side && other.value == value
    override fun hashCode() = value
    override fun toString() = "Side.${name ?: "UNRECOGNIZED"}(value=$value)"
}
