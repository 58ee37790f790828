/*
 * Protobuf enum for an IQ status with four named values. Any other wire integer becomes an
 * UNRECOGNIZED instance that keeps the raw number. Equality and hashing use only the integer, so
 * UNRECOGNIZED(2) equals INSUFFICIENT_DATA.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
sealed class IQType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    object VALID : IQType(0, "VALID")
    object APPROXIMATE : IQType(1, "APPROXIMATE")
    object INSUFFICIENT_DATA : IQType(2, "INSUFFICIENT_DATA")
    object NO_SENSORS : IQType(3, "NO_SENSORS")
    class UNRECOGNIZED(value: Int) : IQType(value)

    companion object : pbandk.Message.Enum.Companion<IQType> {
        val values: List<IQType> by lazy {
            listOf(
                VALID,
                APPROXIMATE,
                INSUFFICIENT_DATA,
                NO_SENSORS
            )
        }
        /**
         * Unknown numbers are kept: fromValue(7) yields UNRECOGNIZED(7) instead of failing.
         */
        override fun fromValue(value: Int): IQType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, this throws, and UNRECOGNIZED has a null name, so it can never match.
         */
        override fun fromName(name: String): IQType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No IQType with name: $name")
    }

    override fun equals(other: Any?): Boolean = other is IQType && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "IQType.${name ?: "UNRECOGNIZED"}(value=$value)"
}
