/*
 * Models a protobuf enum as a sealed class, with one object for each known number from 0 to 3.
 * Numbers not in values are wrapped in UNRECOGNIZED, so they keep their value when decoded.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
sealed class IQType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    object VALID : IQType(0, "VALID")
    object APPROXIMATE : IQType(1, "APPROXIMATE")
    object INSUFFICIENT_DATA : IQType(2, "INSUFFICIENT_DATA")
    object NO_SENSORS : IQType(3, "NO_SENSORS")
    class UNRECOGNIZED(value: Int) : IQType(value)

    /**
     * Equality uses only the number, so UNRECOGNIZED(1) equals APPROXIMATE.
     */
    override fun equals(other: Any?): Boolean = other is IQType && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "IQType.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : pbandk.Message.Enum.Companion<IQType> {
        val values: List<IQType> by lazy { listOf(VALID, APPROXIMATE, INSUFFICIENT_DATA, NO_SENSORS) }
        /**
         * A value of 7 yields UNRECOGNIZED(7). fromName, by contrast, throws for an unknown name.
         */
        override fun fromValue(value: Int): IQType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String): IQType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No IQType with name: $name")
    }
}
