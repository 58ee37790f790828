/*
 * Protobuf enum for pbandk with four named constants numbered 0 to 3, plus UNRECOGNIZED, which
 * carries any other number, so looking up an unknown value yields an object instead of failing.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message

@Export
sealed class Stars(override val value: Int, override val name: String? = null) : Message.Enum {
    object ZERO : Stars(0, "ZERO")
    object ONE : Stars(1, "ONE")
    object TWO : Stars(2, "TWO")
    object THREE : Stars(3, "THREE")
    class UNRECOGNIZED(value: Int) : Stars(value)

    companion object : Message.Enum.Companion<Stars> {
        val values: List<Stars> by lazy { listOf(ZERO, ONE, TWO, THREE) }

        /**
         * For example, fromValue(5) returns a new UNRECOGNIZED(5) that keeps the number, while
         * fromName on an unknown name throws because there is no number to keep.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Stars with name: $name")
    }

    /**
     * Equality and hash use only the number, so separate UNRECOGNIZED(7) instances compare equal.
     */
    override fun equals(other: Any?) = other is Stars && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "${Stars::class.simpleName}.${name ?: "UNRECOGNIZED"}(value=$value)"
}
