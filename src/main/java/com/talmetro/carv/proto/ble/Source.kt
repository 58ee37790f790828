/*
 * Maps source numbers to one singleton per known code, and wraps any other number in UNRECOGNIZED
 * so that decoding still succeeds.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.Message

@Export
sealed class Source(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality and hashing use only the number, so UNRECOGNIZED(5) equals STORAGE.
     */
    override fun equals(other: Any?): Boolean = other is Source && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * UNRECOGNIZED has no name, so it prints as, for example, "Source.UNRECOGNIZED(value=42)".
     */
    override fun toString(): String = "Source.${name ?: "UNRECOGNIZED"}(value=$value)"

    object RESERVED_SOURCE : Source(0, "RESERVED_SOURCE")

    object AUTHENTICATOR : Source(1, "AUTHENTICATOR")

    object BATTERY : Source(2, "BATTERY")

    object CHARGER : Source(3, "CHARGER")

    object INSERT : Source(4, "INSERT")

    object STORAGE : Source(5, "STORAGE")

    object FORCE : Source(6, "FORCE")

    object MOTION : Source(7, "MOTION")

    object AD7147_0 : Source(8, "AD7147_0")

    object AD7147_1 : Source(9, "AD7147_1")

    object AD7147_2 : Source(10, "AD7147_2")

    object AD7147_3 : Source(11, "AD7147_3")

    object EEPROM : Source(12, "EEPROM")

    object IMU : Source(13, "IMU")

    object COMMAND : Source(14, "COMMAND")

    object COMMUNICATIONS : Source(15, "COMMUNICATIONS")

    object USER : Source(16, "USER")

    object SYSTEM : Source(17, "SYSTEM")

    object DISCONNECTION : Source(18, "DISCONNECTION")

    class UNRECOGNIZED(value: Int) : Source(value)

    companion object : Message.Enum.Companion<Source> {
        /**
         * Both lookups search only this list, so a new object must be added here to be found.
         */
        val values: List<Source> by lazy { listOf(RESERVED_SOURCE, AUTHENTICATOR, BATTERY, CHARGER, INSERT, STORAGE, FORCE, MOTION, AD7147_0, AD7147_1, AD7147_2, AD7147_3, EEPROM, IMU, COMMAND, COMMUNICATIONS, USER, SYSTEM, DISCONNECTION) }

        /**
         * A miss such as fromValue(19) returns a new UNRECOGNIZED(19) instead of throwing.
         */
        override fun fromValue(value: Int): Source = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Unlike fromValue, a miss throws, and UNRECOGNIZED values can never be reached by name.
         */
        override fun fromName(name: String): Source = values.find { it.name == name } ?: throw IllegalArgumentException("No Source with name: $name")
    }
}
