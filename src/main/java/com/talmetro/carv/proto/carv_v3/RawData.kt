/*
 * Defines the protobuf enum for kinds of raw data records as a sealed class with one singleton per
 * known number, plus a wrapper for numbers it does not know. Decoding goes through fromValue,
 * which searches the lazily built values list and falls back to UNRECOGNIZED, so an unknown number
 * is kept instead of failing.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
public sealed class RawData(override val value: Int, override val name: String?) :
    pbandk.Message.Enum {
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

  public object RAW_LEFT_TEMPERATURE : RawData(11, "RAW_LEFT_TEMPERATURE")

  public object RAW_RIGHT_TEMPERATURE : RawData(12, "RAW_RIGHT_TEMPERATURE")

  /**
   * Keeps any wire number without a named case; its name is null, so fromName can never return it.
   */
  public class UNRECOGNIZED(value: Int) : RawData(value, null)

  /**
   * Equality and hashing use only the number, so UNRECOGNIZED(3) equals RAW_RIGHT_CARV.
   */
  override fun equals(other: Any?): Boolean = other is RawData && other.value == value

  override fun hashCode(): Int = value

  override fun toString(): String = "RawData.${name ?: "UNRECOGNIZED"}(value=$value)"

  public companion object : pbandk.Message.Enum.Companion<RawData> {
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
          RAW_LEFT_TEMPERATURE,
          RAW_RIGHT_TEMPERATURE,
      )
    }

    /**
     * Linear search over the thirteen known cases; for example 13 matches none and yields
     * UNRECOGNIZED(13).
     */
    override fun fromValue(value: Int): RawData = values.firstOrNull { it.value == value }
      ?: UNRECOGNIZED(value)

    /**
     * Unlike fromValue, an unknown name has no fallback and throws.
     */
    override fun fromName(name: String): RawData = values.firstOrNull { it.name == name }
      ?: throw IllegalArgumentException("No RawData with name: $name")
  }
}
