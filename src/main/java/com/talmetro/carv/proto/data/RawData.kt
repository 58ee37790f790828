/*
 * A protobuf enum of raw data stream kinds, written as a sealed class. Eighteen singleton objects
 * carry the known wire values 0 to 17, and UNRECOGNIZED wraps any other integer so an unknown
 * value still survives decoding. The companion resolves integers and names by scanning a lazily
 * built list of the known objects. Equality and hashing look only at the numeric value.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public sealed class RawData(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Identity is the number alone, so UNRECOGNIZED(3) equals RAW_RIGHT_CARV, and two separate
     * UNRECOGNIZED(42) instances equal each other.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is RawData && other.value == value
    override fun hashCode(): Int = value

    /**
     * For example, UNRECOGNIZED(42) has no name and prints as RawData.UNRECOGNIZED(value=42).
     */
    override fun toString(): String = "RawData.${name ?: "UNRECOGNIZED"}(value=$value)"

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

    public object RAW_PHONE_BATTERY : RawData(13, "RAW_PHONE_BATTERY")

    public object RAW_LEFT_HEADPHONE_ACCELERATION : RawData(14, "RAW_LEFT_HEADPHONE_ACCELERATION")

    public object RAW_RIGHT_HEADPHONE_ACCELERATION : RawData(15, "RAW_RIGHT_HEADPHONE_ACCELERATION")

    public object RAW_LEFT_HEADPHONE_ORIENTATION : RawData(16, "RAW_LEFT_HEADPHONE_ORIENTATION")

    public object RAW_RIGHT_HEADPHONE_ORIENTATION : RawData(17, "RAW_RIGHT_HEADPHONE_ORIENTATION")

    /**
     * A fresh instance is created on each lookup of an unknown number. Its name stays null, so
     * fromName can never return it.
     */
    public class UNRECOGNIZED(value: Int) : RawData(value)

    public companion object : pbandk.Message.Enum.Companion<RawData> {
        /**
         * A new constant must also be added to this list; otherwise fromValue wraps its number in
         * UNRECOGNIZED.
         */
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
                RAW_PHONE_BATTERY,
                RAW_LEFT_HEADPHONE_ACCELERATION,
                RAW_RIGHT_HEADPHONE_ACCELERATION,
                RAW_LEFT_HEADPHONE_ORIENTATION,
                RAW_RIGHT_HEADPHONE_ORIENTATION
            )
        }
        /**
         * This is a linear scan, so fromValue(5) yields RAW_ORIENTATION, while fromValue(42) or
         * fromValue(-1) yields a new UNRECOGNIZED carrying that number.
         */
        override fun fromValue(value: Int): RawData = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Matching is exact and case-sensitive, so "raw_gps" throws instead of returning RAW_GPS.
         */
        override fun fromName(name: String): RawData =
            values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No RawData with name: $name")
    }
}
