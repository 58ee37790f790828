/*
 * Maps the integer status codes carried in pbandk protobuf messages to named singleton objects and
 * back. Each known number is a nested object of the sealed class Code, and the companion's lazily
 * built values list is the only table the lookups search. fromValue turns a decoded number into
 * its object, or wraps an unknown one in UNRECOGNIZED. fromName turns a name string into its
 * object, or throws. Equality, hashing and printing all work from the numeric value, and the name
 * is used only for display and for name lookup.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.Message

/**
 * value is the protobuf number, and name is the string fromName matches against. Every named
 * object passes a name; only UNRECOGNIZED leaves it null.
 */
@Export
sealed class Code(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Only value is compared and the name plays no part. So two separately created
     * UNRECOGNIZED(200) instances are equal, and an UNRECOGNIZED built directly with a known
     * number such as 1 also equals GOOD.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is Code && other.value == value
    /**
     * Returning the number itself keeps hashing consistent with equals, because Codes that compare
     * equal share a value. For example, GOOD hashes to 1 and UNRECOGNIZED(200) hashes to 200.
     */
    override fun hashCode(): Int = value
    /**
     * Prints the stored name, not the Kotlin object name. GOOD gives Code.GOOD(value=1), and
     * UNKNOWN_BTLE_COMMAND gives Code.STATUS_CODE_UNKNOWN_BTLE_COMMAND(value=80). For
     * UNRECOGNIZED(200) the null name falls back to the literal, giving
     * Code.UNRECOGNIZED(value=200).
     */
    override fun toString(): String = "Code.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Zero is the protobuf default for an enum field, so a zero or absent number resolves through
     * fromValue(0) to this object rather than to UNRECOGNIZED.
     */
    object RESERVED_CODE : Code(0, "RESERVED_CODE")
    object GOOD : Code(1, "GOOD")
    object BAD : Code(2, "BAD")
    object CONNECTED : Code(3, "CONNECTED")
    object DISCONNECTED : Code(4, "DISCONNECTED")
    object I2C_BUSY : Code(5, "I2C_BUSY")
    object I2C_ADDRESS_NACK : Code(6, "I2C_ADDRESS_NACK")
    object I2C_DATA_NACK : Code(7, "I2C_DATA_NACK")
    object I2C_TIMEOUT : Code(8, "I2C_TIMEOUT")
    object I2C_VERIFICATION_FAILED : Code(9, "I2C_VERIFICATION_FAILED")
    object I2C_OTHER : Code(10, "I2C_OTHER")
    object DEVID_BAD : Code(11, "DEVID_BAD")
    object DATA_NOT_READY : Code(12, "DATA_NOT_READY")
    object NOT_INITIALISED : Code(13, "NOT_INITIALISED")
    object TIMEOUT : Code(14, "TIMEOUT")
    object INACTIVE : Code(15, "INACTIVE")
    object UNEXPECTED : Code(16, "UNEXPECTED")
    object POWER_SAVING_ON : Code(17, "POWER_SAVING_ON")
    object POWER_SAVING_OFF : Code(18, "POWER_SAVING_OFF")
    object CHARGING_IN_PROGRESS : Code(19, "CHARGING_IN_PROGRESS")
    object CHARGING_COMPLETED : Code(20, "CHARGING_COMPLETED")
    object CHARGING_ERROR_TEMPERATURE : Code(21, "CHARGING_ERROR_TEMPERATURE")
    object CHARGING_ERROR_CHARGING_SOURCE : Code(22, "CHARGING_ERROR_CHARGING_SOURCE")
    object CHARGING_ERROR_GENERIC : Code(23, "CHARGING_ERROR_GENERIC")
    object CONNECTION_GOOD : Code(24, "CONNECTION_GOOD")
    object CONNECTION_BAD : Code(25, "CONNECTION_BAD")
    object INTERRUPT_GOOD : Code(26, "INTERRUPT_GOOD")
    object INTERRUPT_BAD : Code(27, "INTERRUPT_BAD")
    object INFORMATION_GOOD : Code(28, "INFORMATION_GOOD")
    object INFORMATION_BAD : Code(29, "INFORMATION_BAD")
    object INITIALISED : Code(30, "INITIALISED")
    object INITIALISATION_FAILED : Code(31, "INITIALISATION_FAILED")
    object DEINITIALISED : Code(32, "DEINITIALISED")
    object MAGNETOMETER_CALIBRATION_STARTED : Code(33, "MAGNETOMETER_CALIBRATION_STARTED")
    object MAGNETOMETER_CALIBRATION_IN_PROGRESS : Code(34, "MAGNETOMETER_CALIBRATION_IN_PROGRESS")
    object MAGNETOMETER_CALIBRATION_COMPLETED : Code(35, "MAGNETOMETER_CALIBRATION_COMPLETED")
    object MAGNETOMETER_CALIBRATION_UPDATED : Code(36, "MAGNETOMETER_CALIBRATION_UPDATED")
    object MAGNETOMETER_CALIBRATION_FAILED : Code(37, "MAGNETOMETER_CALIBRATION_FAILED")
    object GYROSCOPE_CALIBRATION_STARTED : Code(38, "GYROSCOPE_CALIBRATION_STARTED")
    object GYROSCOPE_CALIBRATION_COMPLETED : Code(39, "GYROSCOPE_CALIBRATION_COMPLETED")
    object GYROSCOPE_CALIBRATION_FAILED : Code(40, "GYROSCOPE_CALIBRATION_FAILED")
    object FORCE_CALIBRATION_STARTED : Code(41, "FORCE_CALIBRATION_STARTED")
    object FORCE_CALIBRATION_COMPLETED : Code(42, "FORCE_CALIBRATION_COMPLETED")
    object FORCE_CALIBRATION_FAILED : Code(43, "FORCE_CALIBRATION_FAILED")
    object INSERT_INFORMATION_LOAD_COMPLETED : Code(44, "INSERT_INFORMATION_LOAD_COMPLETED")
    object INSERT_INFORMATION_LOAD_CRC_FAILED : Code(45, "INSERT_INFORMATION_LOAD_CRC_FAILED")
    object INSERT_INFORMATION_LOAD_FAILED : Code(46, "INSERT_INFORMATION_LOAD_FAILED")
    object MAGNETOMETER_CALIBRATION_LOAD_COMPLETED : Code(47, "MAGNETOMETER_CALIBRATION_LOAD_COMPLETED")
    object MAGNETOMETER_CALIBRATION_LOAD_CRC_FAILED : Code(48, "MAGNETOMETER_CALIBRATION_LOAD_CRC_FAILED")
    object MAGNETOMETER_CALIBRATION_LOAD_FAILED : Code(49, "MAGNETOMETER_CALIBRATION_LOAD_FAILED")
    object MAGNETOMETER_CALIBRATION_SAVE_COMPLETED : Code(50, "MAGNETOMETER_CALIBRATION_SAVE_COMPLETED")
    object MAGNETOMETER_CALIBRATION_SAVE_FAILED : Code(51, "MAGNETOMETER_CALIBRATION_SAVE_FAILED")
    object GYROSCOPE_CALIBRATION_LOAD_COMPLETED : Code(52, "GYROSCOPE_CALIBRATION_LOAD_COMPLETED")
    object GYROSCOPE_CALIBRATION_LOAD_CRC_FAILED : Code(53, "GYROSCOPE_CALIBRATION_LOAD_CRC_FAILED")
    object GYROSCOPE_CALIBRATION_LOAD_FAILED : Code(54, "GYROSCOPE_CALIBRATION_LOAD_FAILED")
    object GYROSCOPE_CALIBRATION_SAVE_COMPLETED : Code(55, "GYROSCOPE_CALIBRATION_SAVE_COMPLETED")
    object GYROSCOPE_CALIBRATION_SAVE_FAILED : Code(56, "GYROSCOPE_CALIBRATION_SAVE_FAILED")
    object FORCE_CALIBRATION_LOAD_COMPLETED : Code(57, "FORCE_CALIBRATION_LOAD_COMPLETED")
    object FORCE_CALIBRATION_LOAD_CRC_FAILED : Code(58, "FORCE_CALIBRATION_LOAD_CRC_FAILED")
    object FORCE_CALIBRATION_LOAD_FAILED : Code(59, "FORCE_CALIBRATION_LOAD_FAILED")
    object FORCE_CALIBRATION_SAVE_COMPLETED : Code(60, "FORCE_CALIBRATION_SAVE_COMPLETED")
    object FORCE_CALIBRATION_SAVE_FAILED : Code(61, "FORCE_CALIBRATION_SAVE_FAILED")
    object TIMESTAMP_RESPONSE : Code(62, "TIMESTAMP_RESPONSE")
    object REJECTED : Code(63, "REJECTED")
    object STATUS_BUFFER_FULL : Code(64, "STATUS_BUFFER_FULL")
    object DATA_BUFFER_FULL : Code(65, "DATA_BUFFER_FULL")
    object RAW_DATA_BUFFER_FULL : Code(66, "RAW_DATA_BUFFER_FULL")
    object FORCED_DISCONNECTION : Code(67, "FORCED_DISCONNECTION")
    object ENABLED_INERTIAL_DATA_READY_CHECK : Code(68, "ENABLED_INERTIAL_DATA_READY_CHECK")
    object INERTIAL_DATA_RATE_WARNING : Code(69, "INERTIAL_DATA_RATE_WARNING")
    object INVALID_IMU : Code(70, "INVALID_IMU")
    object STARTUP : Code(71, "STARTUP")
    object RESET_REASON_RESETPIN : Code(72, "RESET_REASON_RESETPIN")
    object RESET_REASON_DOG : Code(73, "RESET_REASON_DOG")
    object RESET_REASON_SREQ : Code(74, "RESET_REASON_SREQ")
    object RESET_REASON_LOCKUP : Code(75, "RESET_REASON_LOCKUP")
    object RESET_REASON_OFF : Code(76, "RESET_REASON_OFF")
    object RESET_REASON_LPCOMP : Code(77, "RESET_REASON_LPCOMP")
    object RESET_REASON_DIF : Code(78, "RESET_REASON_DIF")
    object RESET_REASON_NFC : Code(79, "RESET_REASON_NFC")
    /**
     * From here, several objects carry a name with a STATUS_CODE_ prefix that their identifier
     * lacks. These are UNKNOWN_BTLE_COMMAND, UNKNOWN_CONNECTION_IDENTIFIER, PIN_OR_KEY_MISSING,
     * COMMAND_DISALLOWED, INVALID_BTLE_COMMAND_PARAMETERS, INVALID_LMP_PARAMETERS,
     * UNSPECIFIED_ERROR, LMP_RESPONSE_TIMEOUT, LMP_ERROR_TRANSACTION_COLLISION and
     * LMP_PDU_NOT_ALLOWED. fromName only accepts the prefixed string for them, so
     * fromName("UNKNOWN_BTLE_COMMAND") throws while fromName("STATUS_CODE_UNKNOWN_BTLE_COMMAND")
     * returns the object.
     */
    object UNKNOWN_BTLE_COMMAND : Code(80, "STATUS_CODE_UNKNOWN_BTLE_COMMAND")
    object UNKNOWN_CONNECTION_IDENTIFIER : Code(81, "STATUS_CODE_UNKNOWN_CONNECTION_IDENTIFIER")
    object AUTHENTICATION_FAILURE : Code(82, "AUTHENTICATION_FAILURE")
    object PIN_OR_KEY_MISSING : Code(83, "STATUS_CODE_PIN_OR_KEY_MISSING")
    object MEMORY_CAPACITY_EXCEEDED : Code(84, "MEMORY_CAPACITY_EXCEEDED")
    object CONNECTION_TIMEOUT : Code(85, "CONNECTION_TIMEOUT")
    object COMMAND_DISALLOWED : Code(86, "STATUS_CODE_COMMAND_DISALLOWED")
    object INVALID_BTLE_COMMAND_PARAMETERS : Code(87, "STATUS_CODE_INVALID_BTLE_COMMAND_PARAMETERS")
    object REMOTE_USER_TERMINATED_CONNECTION : Code(88, "REMOTE_USER_TERMINATED_CONNECTION")
    object REMOTE_DEV_TERMINATION_DUE_TO_LOW_RESOURCES : Code(89, "REMOTE_DEV_TERMINATION_DUE_TO_LOW_RESOURCES")
    object REMOTE_DEV_TERMINATION_DUE_TO_POWER_OFF : Code(
        90,
        "REMOTE_DEV_TERMINATION_DUE_TO_POWER_OFF"
    )

    object LOCAL_HOST_TERMINATED_CONNECTION : Code(91, "LOCAL_HOST_TERMINATED_CONNECTION")
    object UNSUPPORTED_REMOTE_FEATURE : Code(92, "UNSUPPORTED_REMOTE_FEATURE")
    object INVALID_LMP_PARAMETERS : Code(93, "STATUS_CODE_INVALID_LMP_PARAMETERS")
    object UNSPECIFIED_ERROR : Code(94, "STATUS_CODE_UNSPECIFIED_ERROR")
    object LMP_RESPONSE_TIMEOUT : Code(95, "STATUS_CODE_LMP_RESPONSE_TIMEOUT")
    object LMP_ERROR_TRANSACTION_COLLISION : Code(96, "STATUS_CODE_LMP_ERROR_TRANSACTION_COLLISION")
    object LMP_PDU_NOT_ALLOWED : Code(97, "STATUS_CODE_LMP_PDU_NOT_ALLOWED")
    object INSTANT_PASSED : Code(98, "INSTANT_PASSED")
    object PAIRING_WITH_UNIT_KEY_UNSUPPORTED : Code(99, "PAIRING_WITH_UNIT_KEY_UNSUPPORTED")
    object DIFFERENT_TRANSACTION_COLLISION : Code(100, "DIFFERENT_TRANSACTION_COLLISION")
    object PARAMETER_OUT_OF_MANDATORY_RANGE : Code(101, "PARAMETER_OUT_OF_MANDATORY_RANGE")
    object CONTROLLER_BUSY : Code(102, "CONTROLLER_BUSY")
    object CONN_INTERVAL_UNACCEPTABLE : Code(103, "CONN_INTERVAL_UNACCEPTABLE")
    object DIRECTED_ADVERTISER_TIMEOUT : Code(104, "DIRECTED_ADVERTISER_TIMEOUT")
    object CONN_TERMINATED_DUE_TO_MIC_FAILURE : Code(105, "CONN_TERMINATED_DUE_TO_MIC_FAILURE")
    object CONN_FAILED_TO_BE_ESTABLISHED : Code(106, "CONN_FAILED_TO_BE_ESTABLISHED")
    object FORCE_DATA_RATE_WARNING : Code(107, "FORCE_DATA_RATE_WARNING")
    object FORCE_DEVICE_CONFIGURATION_VERIFICATION_COMPLETED : Code(108, "FORCE_DEVICE_CONFIGURATION_VERIFICATION_COMPLETED")
    /**
     * The highest named value is 109. A new code needs both an object declaration and an entry in
     * values below. If an object is left out of the list, fromValue wraps its number in
     * UNRECOGNIZED and fromName throws for its name.
     */
    object FORCE_DEVICE_CONFIGURATION_VERIFICATION_FAILED : Code(109, "FORCE_DEVICE_CONFIGURATION_VERIFICATION_FAILED")
    /**
     * A class rather than an object, so each unknown number gets its own instance carrying that
     * number. Re-encoding therefore keeps the original value. Its name is null, so it never
     * matches in fromName and never appears in values.
     */
    class UNRECOGNIZED(value: Int) : Code(value)

    /**
     * The companion implements pbandk's enum companion interface, which is how generic message
     * code reaches these lookups for the Code type.
     */
    companion object : Message.Enum.Companion<Code> {
        // Scans values in order and returns the first object whose number matches, otherwise a new
        // UNRECOGNIZED. For example, fromValue(3) returns CONNECTED, while fromValue(200) returns
        // UNRECOGNIZED(200); a second call with 200 builds another instance that is equal but not
        // identical. The cost grows with the list length, since there is no index.
        override fun fromValue(value: Int): Code = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        // Matches the exact, case-sensitive stored name. Any string with no match, including an
        // empty one, raises IllegalArgumentException rather than returning UNRECOGNIZED, because
        // an unknown name has no number to keep.
        override fun fromName(name: String): Code = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Code with name: $name")

        // Built on first access and then cached. Until something reads it, the list refers to none
        // of the nested objects, so it is not assembled while Code and its objects are still being
        // initialized. Entries follow declaration order, which runs from 0 upward, so each lookup
        // meets lower numbers first. UNRECOGNIZED is absent because it has no fixed instance.
        val values: List<Code> by lazy { listOf(
            RESERVED_CODE,
            GOOD,
            BAD,
            CONNECTED,
            DISCONNECTED,
            I2C_BUSY,
            I2C_ADDRESS_NACK,
            I2C_DATA_NACK,
            I2C_TIMEOUT,
            I2C_VERIFICATION_FAILED,
            I2C_OTHER,
            DEVID_BAD,
            DATA_NOT_READY,
            NOT_INITIALISED,
            TIMEOUT,
            INACTIVE,
            UNEXPECTED,
            POWER_SAVING_ON,
            POWER_SAVING_OFF,
            CHARGING_IN_PROGRESS,
            CHARGING_COMPLETED,
            CHARGING_ERROR_TEMPERATURE,
            CHARGING_ERROR_CHARGING_SOURCE,
            CHARGING_ERROR_GENERIC,
            CONNECTION_GOOD,
            CONNECTION_BAD,
            INTERRUPT_GOOD,
            INTERRUPT_BAD,
            INFORMATION_GOOD,
            INFORMATION_BAD,
            INITIALISED,
            INITIALISATION_FAILED,
            DEINITIALISED,
            MAGNETOMETER_CALIBRATION_STARTED,
            MAGNETOMETER_CALIBRATION_IN_PROGRESS,
            MAGNETOMETER_CALIBRATION_COMPLETED,
            MAGNETOMETER_CALIBRATION_UPDATED,
            MAGNETOMETER_CALIBRATION_FAILED,
            GYROSCOPE_CALIBRATION_STARTED,
            GYROSCOPE_CALIBRATION_COMPLETED,
            GYROSCOPE_CALIBRATION_FAILED,
            FORCE_CALIBRATION_STARTED,
            FORCE_CALIBRATION_COMPLETED,
            FORCE_CALIBRATION_FAILED,
            INSERT_INFORMATION_LOAD_COMPLETED,
            INSERT_INFORMATION_LOAD_CRC_FAILED,
            INSERT_INFORMATION_LOAD_FAILED,
            MAGNETOMETER_CALIBRATION_LOAD_COMPLETED,
            MAGNETOMETER_CALIBRATION_LOAD_CRC_FAILED,
            MAGNETOMETER_CALIBRATION_LOAD_FAILED,
            MAGNETOMETER_CALIBRATION_SAVE_COMPLETED,
            MAGNETOMETER_CALIBRATION_SAVE_FAILED,
            GYROSCOPE_CALIBRATION_LOAD_COMPLETED,
            GYROSCOPE_CALIBRATION_LOAD_CRC_FAILED,
            GYROSCOPE_CALIBRATION_LOAD_FAILED,
            GYROSCOPE_CALIBRATION_SAVE_COMPLETED,
            GYROSCOPE_CALIBRATION_SAVE_FAILED,
            FORCE_CALIBRATION_LOAD_COMPLETED,
            FORCE_CALIBRATION_LOAD_CRC_FAILED,
            FORCE_CALIBRATION_LOAD_FAILED,
            FORCE_CALIBRATION_SAVE_COMPLETED,
            FORCE_CALIBRATION_SAVE_FAILED,
            TIMESTAMP_RESPONSE,
            REJECTED,
            STATUS_BUFFER_FULL,
            DATA_BUFFER_FULL,
            RAW_DATA_BUFFER_FULL,
            FORCED_DISCONNECTION,
            ENABLED_INERTIAL_DATA_READY_CHECK,
            INERTIAL_DATA_RATE_WARNING,
            INVALID_IMU,
            STARTUP,
            RESET_REASON_RESETPIN,
            RESET_REASON_DOG,
            RESET_REASON_SREQ,
            RESET_REASON_LOCKUP,
            RESET_REASON_OFF,
            RESET_REASON_LPCOMP,
            RESET_REASON_DIF,
            RESET_REASON_NFC,
            UNKNOWN_BTLE_COMMAND,
            UNKNOWN_CONNECTION_IDENTIFIER,
            AUTHENTICATION_FAILURE,
            PIN_OR_KEY_MISSING,
            MEMORY_CAPACITY_EXCEEDED,
            CONNECTION_TIMEOUT,
            COMMAND_DISALLOWED,
            INVALID_BTLE_COMMAND_PARAMETERS,
            REMOTE_USER_TERMINATED_CONNECTION,
            REMOTE_DEV_TERMINATION_DUE_TO_LOW_RESOURCES,
            REMOTE_DEV_TERMINATION_DUE_TO_POWER_OFF,
            LOCAL_HOST_TERMINATED_CONNECTION,
            UNSUPPORTED_REMOTE_FEATURE,
            INVALID_LMP_PARAMETERS,
            UNSPECIFIED_ERROR,
            LMP_RESPONSE_TIMEOUT,
            LMP_ERROR_TRANSACTION_COLLISION,
            LMP_PDU_NOT_ALLOWED,
            INSTANT_PASSED,
            PAIRING_WITH_UNIT_KEY_UNSUPPORTED,
            DIFFERENT_TRANSACTION_COLLISION,
            PARAMETER_OUT_OF_MANDATORY_RANGE,
            CONTROLLER_BUSY,
            CONN_INTERVAL_UNACCEPTABLE,
            DIRECTED_ADVERTISER_TIMEOUT,
            CONN_TERMINATED_DUE_TO_MIC_FAILURE,
            CONN_FAILED_TO_BE_ESTABLISHED,
            FORCE_DATA_RATE_WARNING,
            FORCE_DEVICE_CONFIGURATION_VERIFICATION_COMPLETED,
            FORCE_DEVICE_CONFIGURATION_VERIFICATION_FAILED
        )}
    }
}
