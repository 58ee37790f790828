/*
 * Models the BLE message Id as a protobuf enum. Each known wire number from 0 to 15 is a singleton
 * object, and any other number is wrapped in UNRECOGNIZED so decoding keeps the raw value. The
 * companion's values list drives lookups by number and by name. Equality and hashing use only the
 * numeric value.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.Message

@Export
sealed class Id(override val value: Int, override val name: String? = null) : Message.Enum {
    object RESERVED_ID : Id(0, "RESERVED_ID")
    object AUTHENTICATION : Id(1, "AUTHENTICATION")
    object STATUSES : Id(2, "STATUSES")
    object DATA : Id(3, "DATA")
    object MAGNETOMETER_CALIBRATION : Id(4, "MAGNETOMETER_CALIBRATION")
    object INSERT_INFORMATION : Id(5, "INSERT_INFORMATION")
    object FORCE_AFE_OFFSETS : Id(6, "FORCE_AFE_OFFSETS")
    object FORCE_OFFSETS_A : Id(7, "FORCE_OFFSETS_A")
    object FORCE_OFFSETS_B : Id(8, "FORCE_OFFSETS_B")
    object TEMPERATURE : Id(9, "TEMPERATURE")
    object RAW_DATA : Id(10, "RAW_DATA")
    object CHARGING_CURRENT : Id(11, "CHARGING_CURRENT")
    object NRF_FAULT : Id(12, "NRF_FAULT")
    object CONNECTION_PARAMETERS : Id(13, "CONNECTION_PARAMETERS")
    object GYROSCOPE_CALIBRATION : Id(14, "GYROSCOPE_CALIBRATION")
    object IMU_SELF_TEST : Id(15, "IMU_SELF_TEST")
    /**
     * This case has no name, so toString prints it as Id.UNRECOGNIZED(value=n).
     */
    class UNRECOGNIZED(value: Int) : Id(value)

    companion object : Message.Enum.Companion<Id> {
        val values: List<Id> by lazy {
            listOf(
                RESERVED_ID,
                AUTHENTICATION,
                STATUSES,
                DATA,
                MAGNETOMETER_CALIBRATION,
                INSERT_INFORMATION,
                FORCE_AFE_OFFSETS,
                FORCE_OFFSETS_A,
                FORCE_OFFSETS_B,
                TEMPERATURE,
                RAW_DATA,
                CHARGING_CURRENT,
                NRF_FAULT,
                CONNECTION_PARAMETERS,
                GYROSCOPE_CALIBRATION,
                IMU_SELF_TEST
            )
        }

        /**
         * Looks through values in order. For example, fromValue(9) returns TEMPERATURE, while
         * fromValue(42) returns a new UNRECOGNIZED(42).
         */
        override fun fromValue(value: Int): Id = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, an unknown name throws instead of falling back. UNRECOGNIZED can never
         * be found by name, since it is not in values.
         */
        override fun fromName(name: String): Id = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Id with name: $name")
    }

    /**
     * Because only value is compared, UNRECOGNIZED(5) equals INSERT_INFORMATION, and hashCode
     * returns value so the two also hash alike.
     */
    override fun equals(other: Any?): Boolean = other is Id && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "Id.${name ?: "UNRECOGNIZED"}(value=$value)"

}
