/*
 * Models a protobuf enum of raw data kinds as a sealed class. Each known kind is a singleton
 * object carrying its wire number and name, and any other number becomes an UNRECOGNIZED instance
 * that holds only the number. The companion resolves numbers and names by scanning its lazily
 * built values list.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message

@Export
public sealed class RawData(override val `value`: Int, override val name: String? = null) : Message.Enum {
  public object LOG : RawData(0, "LOG")

  public object RAW_GPS : RawData(1, "RAW_GPS")

  public object RAW_LEFT_CARV : RawData(2, "RAW_LEFT_CARV")

  public object RAW_RIGHT_CARV : RawData(3, "RAW_RIGHT_CARV")

  public object RAW_ACCELERATION : RawData(4, "RAW_ACCELERATION")

  public object RAW_ORIENTATION : RawData(5, "RAW_ORIENTATION")

  public object RAW_BAROMETER : RawData(6, "RAW_BAROMETER")

  public object RAW_LEFT_CARV_SENSOR : RawData(7, "RAW_LEFT_CARV_SENSOR")

  public object RAW_RIGHT_CARV_SENSOR : RawData(8, "RAW_RIGHT_CARV_SENSOR")

  public object RAW_LEFT_RSSI : RawData(9, "RAW_LEFT_RSSI")

  public object RAW_RIGHT_RSSI : RawData(10, "RAW_RIGHT_RSSI")

  /**
   * Holds numbers missing from values; its name stays null, so toString prints "UNRECOGNIZED" and
   * fromName can never return it.
   */
  public class UNRECOGNIZED(`value`: Int) : RawData(value)

  /**
   * Equality checks only the number, so UNRECOGNIZED(3) equals RAW_RIGHT_CARV.
   */
  override fun equals(other: Any?): Boolean = other is RawData && other.value == this.value

  override fun hashCode(): Int = value

  override fun toString(): String = "RawData.${name ?: "UNRECOGNIZED"}(value=$value)"

  public companion object : Message.Enum.Companion<RawData> {
    public val values: List<RawData> by lazy {
      listOf(
        LOG,
        RAW_GPS,
        RAW_LEFT_CARV,
        RAW_RIGHT_CARV,
        RAW_ACCELERATION,
        RAW_ORIENTATION,
        RAW_BAROMETER,
        RAW_LEFT_CARV_SENSOR,
        RAW_RIGHT_CARV_SENSOR,
        RAW_LEFT_RSSI,
        RAW_RIGHT_RSSI,
      )
    }

    /**
     * Unknown numbers never fail: fromValue(6) gives RAW_BAROMETER, fromValue(42) gives
     * UNRECOGNIZED(42).
     */
    override fun fromValue(`value`: Int): RawData = values.firstOrNull { it.value == value } ?:
        UNRECOGNIZED(value)

    /**
     * Unlike fromValue, an unmatched name throws instead of giving a fallback.
     */
    override fun fromName(name: String): RawData = values.firstOrNull { it.name == name } ?:
        throw IllegalArgumentException("No RawData with name: $name")
  }
}
