/*
 * Defines a protobuf enum with four named levels, 0 through 3. An UNRECOGNIZED wrapper keeps any
 * other integer read from input.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
sealed class Stars(
    override val value: Int,
    override val name: String? = null
) : pbandk.Message.Enum {

    /**
     * Equality and hash use only the numeric value, so UNRECOGNIZED(2) equals TWO.
     */
    override fun equals(other: Any?) = other is Stars && other.value == value

    override fun hashCode() = value

    override fun toString() = "Stars.${name ?: "UNRECOGNIZED"}(value=$value)"

    object ZERO : Stars(0, "ZERO")

    object ONE : Stars(1, "ONE")

    object TWO : Stars(2, "TWO")

    object THREE : Stars(3, "THREE")

    class UNRECOGNIZED(value: Int) : Stars(value)

    companion object : pbandk.Message.Enum.Companion<Stars> {
        val values: List<Stars> by lazy { listOf(ZERO, ONE, TWO, THREE) }

        /**
         * Unknown numbers become UNRECOGNIZED instead of failing, so 7 yields
         * Stars.UNRECOGNIZED(value=7).
         */
        override fun fromValue(value: Int): Stars = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Lookup by name has no fallback and throws for any name outside the four constants.
         */
        override fun fromName(name: String): Stars = values.find { it.name == name } ?: throw IllegalArgumentException("No Stars with name: $name")
    }
}
