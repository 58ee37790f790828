/*
 * Protobuf enum mapping integer codes 0 to 3 to named singleton objects, with UNRECOGNIZED
 * carrying any other code so its number is kept. Equality and hashing use only the numeric value,
 * so UNRECOGNIZED(2) equals INSUFFICIENT_DATA.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message

@Export
sealed class IQType(
    override val value: Int,
    override val name: String? = null
) : Message.Enum {
    override fun equals(other: Any?) = other is IQType && other.value == value
    override fun hashCode() = value.hashCode()
    /**
     * Unrecognized values have a null name, so code 7 prints as IQType.UNRECOGNIZED(value=7).
     */
    override fun toString() = "IQType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object VALID : IQType(0, "VALID")
    object APPROXIMATE : IQType(1, "APPROXIMATE")
    object INSUFFICIENT_DATA : IQType(2, "INSUFFICIENT_DATA")
    object NO_SENSORS : IQType(3, "NO_SENSORS")
    class UNRECOGNIZED(value: Int) : IQType(value)

    companion object : Message.Enum.Companion<IQType> {
        val values: List<IQType> by lazy {
            listOf(
                VALID,
                APPROXIMATE,
                INSUFFICIENT_DATA,
                NO_SENSORS
            )
        }
        /**
         * An unknown code yields a new UNRECOGNIZED instance, so fromValue(9) gives
         * UNRECOGNIZED(9), while fromName throws instead.
         */
        override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No IQType with name: $name")
    }
}
