/*
 * Defines the BLE command codes as a pbandk protobuf enum. Each known command is a singleton
 * object that carries its wire integer and its name. Any integer outside the known set becomes an
 * UNRECOGNIZED instance instead of failing. The companion's lazy values list is the lookup table
 * that both fromValue and fromName scan, so a new command must be added both as an object and to
 * that list.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.Message

@Export
public sealed class Command(override val `value`: Int, override val name: String? = null) :
    Message.Enum {
  /**
   * Equality compares only the integer, so a hand-built UNRECOGNIZED(5) counts as equal to
   * CALIBRATE_MAGNETOMETER because both have value 5.
   */
  override fun equals(other: Any?): Boolean = other is Command && other.value == value

  /**
   * Returning the value itself keeps hashing consistent with equals, since equal commands always
   * share the same value.
   */
  override fun hashCode(): Int = value

  /**
   * Only UNRECOGNIZED passes no name, so its name is null and it prints as
   * "Command.UNRECOGNIZED(value=99)" for 99, while known commands print like
   * "Command.TARE_FORCE(value=8)".
   */
  override fun toString(): String = "Command.${name ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * The known commands take contiguous, distinct values from 0 through 36, so each lookup in the
   * companion matches at most one object.
   */
  public object RESERVED_COMMAND : Command(0, "RESERVED_COMMAND")

  public object AUTHENTICATE : Command(1, "AUTHENTICATE")

  public object IDENTIFY_DEVICE : Command(2, "IDENTIFY_DEVICE")

  public object RESET_DEVICE : Command(3, "RESET_DEVICE")

  public object SHUTDOWN_DEVICE : Command(4, "SHUTDOWN_DEVICE")

  public object CALIBRATE_MAGNETOMETER : Command(5, "CALIBRATE_MAGNETOMETER")

  public object CALIBRATE_GYROSCOPE : Command(6, "CALIBRATE_GYROSCOPE")

  public object CALIBRATE_FORCE : Command(7, "CALIBRATE_FORCE")

  public object TARE_FORCE : Command(8, "TARE_FORCE")

  public object ENABLE_DATA_COLLECTION : Command(9, "ENABLE_DATA_COLLECTION")

  public object DISABLE_DATA_COLLECTION : Command(10, "DISABLE_DATA_COLLECTION")

  public object SET_DATA_RATE : Command(11, "SET_DATA_RATE")

  public object SET_INSERT_INFORMATION : Command(12, "SET_INSERT_INFORMATION")

  public object RUN_SYSTEM_TEST : Command(13, "RUN_SYSTEM_TEST")

  public object RUN_INSERT_TEST : Command(14, "RUN_INSERT_TEST")

  public object SET_LED_DUTY_CYCLES_OVERRIDE : Command(15, "SET_LED_DUTY_CYCLES_OVERRIDE")

  public object REQUEST_TIMESTAMP : Command(16, "REQUEST_TIMESTAMP")

  public object SET_FORCE_ZERO_POINT : Command(17, "SET_FORCE_ZERO_POINT")

  public object SET_SERIAL_NUMBER : Command(18, "SET_SERIAL_NUMBER")

  public object SET_HARDWARE_VERSION : Command(19, "SET_HARDWARE_VERSION")

  public object ENABLE_CHARGER_DETECTION : Command(20, "ENABLE_CHARGER_DETECTION")

  public object DISABLE_CHARGER_DETECTION : Command(21, "DISABLE_CHARGER_DETECTION")

  public object ENABLE_RAW_DATA_COLLECTION : Command(22, "ENABLE_RAW_DATA_COLLECTION")

  public object DISABLE_RAW_DATA_COLLECTION : Command(23, "DISABLE_RAW_DATA_COLLECTION")

  public object CLEAR_LED_DUTY_CYCLES_OVERRIDE : Command(24, "CLEAR_LED_DUTY_CYCLES_OVERRIDE")

  public object ENABLE_ALTERNATING_FORCE_READ : Command(25, "ENABLE_ALTERNATING_FORCE_READ")

  public object DISABLE_ALTERNATING_FORCE_READ : Command(26, "DISABLE_ALTERNATING_FORCE_READ")

  public object CLEAR_NRF_FAULT_UICR_ENTRY : Command(27, "CLEAR_NRF_FAULT_UICR_ENTRY")

  public object UPDATE_MAGNETOMETER_CALIBRATION : Command(28, "UPDATE_MAGNETOMETER_CALIBRATION")

  public object STOP_MAGNETOMETER_CALIBRATION : Command(29, "STOP_MAGNETOMETER_CALIBRATION")

  public object RESUME_MAGNETOMETER_CALIBRATION : Command(30, "RESUME_MAGNETOMETER_CALIBRATION")

  public object CLEAR_INSERT_INFORMATION : Command(31, "CLEAR_INSERT_INFORMATION")

  public object CLEAR_GYROSCOPE_CALIBRATION : Command(32, "CLEAR_GYROSCOPE_CALIBRATION")

  public object CLEAR_MAGNETOMETER_CALIBRATION : Command(33, "CLEAR_MAGNETOMETER_CALIBRATION")

  public object CLEAR_FORCE_CALIBRATION : Command(34, "CLEAR_FORCE_CALIBRATION")

  public object SLEEP_DEVICE : Command(35, "SLEEP_DEVICE")

  public object RUN_IMU_SELF_TEST : Command(36, "RUN_IMU_SELF_TEST")

  /**
   * Wraps an integer that has no named object so it can still be carried and read back; it is not
   * in values, so fromName never returns it.
   */
  public class UNRECOGNIZED(`value`: Int) : Command(value)

  public companion object : Message.Enum.Companion<Command> {
    // The list is built on first access; its order follows the numeric values, but both lookups
    // scan it in full order, so a duplicate value or name would shadow the later entry.
    public val values: kotlin.collections.List<Command> by lazy {
      listOf(
          RESERVED_COMMAND,
          AUTHENTICATE,
          IDENTIFY_DEVICE,
          RESET_DEVICE,
          SHUTDOWN_DEVICE,
          CALIBRATE_MAGNETOMETER,
          CALIBRATE_GYROSCOPE,
          CALIBRATE_FORCE,
          TARE_FORCE,
          ENABLE_DATA_COLLECTION,
          DISABLE_DATA_COLLECTION,
          SET_DATA_RATE,
          SET_INSERT_INFORMATION,
          RUN_SYSTEM_TEST,
          RUN_INSERT_TEST,
          SET_LED_DUTY_CYCLES_OVERRIDE,
          REQUEST_TIMESTAMP,
          SET_FORCE_ZERO_POINT,
          SET_SERIAL_NUMBER,
          SET_HARDWARE_VERSION,
          ENABLE_CHARGER_DETECTION,
          DISABLE_CHARGER_DETECTION,
          ENABLE_RAW_DATA_COLLECTION,
          DISABLE_RAW_DATA_COLLECTION,
          CLEAR_LED_DUTY_CYCLES_OVERRIDE,
          ENABLE_ALTERNATING_FORCE_READ,
          DISABLE_ALTERNATING_FORCE_READ,
          CLEAR_NRF_FAULT_UICR_ENTRY,
          UPDATE_MAGNETOMETER_CALIBRATION,
          STOP_MAGNETOMETER_CALIBRATION,
          RESUME_MAGNETOMETER_CALIBRATION,
          CLEAR_INSERT_INFORMATION,
          CLEAR_GYROSCOPE_CALIBRATION,
          CLEAR_MAGNETOMETER_CALIBRATION,
          CLEAR_FORCE_CALIBRATION,
          SLEEP_DEVICE,
          RUN_IMU_SELF_TEST
      )
    }

    // Linear scan: fromValue(8) returns TARE_FORCE, while fromValue(37) builds a new
    // UNRECOGNIZED(37) on each call, and the results of separate calls still compare equal.
    override fun fromValue(`value`: Int): Command = values.firstOrNull { it.value == value } ?:
        UNRECOGNIZED(value)

    // The match is exact and case-sensitive, so "tare_force" or "UNRECOGNIZED" throws rather than
    // falling back the way fromValue does.
    override fun fromName(name: String): Command = values.firstOrNull { it.name == name } ?:
        throw IllegalArgumentException("No Command with name: $name")
  }
}
