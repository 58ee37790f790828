package com.talmetro.carv.redux.device.types

import android.util.Log
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.proto.ble.Calibration
import com.talmetro.carv.proto.ble.GyroscopeCalibration
import com.talmetro.carv.proto.data.InsertInfo
import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.RawCarv
import com.talmetro.carv.redux.CarvDeviceResult
import com.talmetro.carv.rust.TrackerManager
import kotlin.Pair

/**
 * Results that a CARV device reports: the characteristic results and the
 * data results, each with its side and payload.
 */
sealed class CarvDeviceResults : CarvDeviceResult {

    sealed class Characteristics : CarvDeviceResults() {
        sealed class Data : Characteristics() {

            data class INSERT_INFORMATION(
                override val side : Side,
                val insert: InsertInfo,
                val tracker: TrackerManager
            ) : Data() {

                override fun shouldLog(): Boolean = true
                override fun log(): Pair<Int, String> {
                    // Keeps the inherited message text but reports it at INFO level.
                    return Log.INFO to super.log().second
                }
            }
            data class GYROSCOPE(
                override val side : Side,
                val value: GyroscopeCalibration
            ) : Data()
            data class MAGNETOMETER_CALIBRATION(
                override val side : Side,
                val packet: Calibration
            ) : Data() {
                /**
                 * Only a state of exactly 10 counts as calibrated; every other state reads as not
                 * calibrated.
                 */
                val isCalibrated: Boolean = packet.state == 10
            }


            data class DATA(
                override val side: Side,
                val carv: Carv
            ) : Data() {
                /**
                 * These results are never logged, and neither are raw data results.
                 */
                override fun shouldLog(): Boolean = false
            }

            data class RAW_DATA(
                override val side: Side,
                val raw: RawCarv
            ) : Data() {
                override fun shouldLog(): Boolean = false
            }

            data class AUTHENTICATION(
                override val side: Side,
                val responseBytes: ByteArray
            ) : Data() {

                // Leaves the response bytes out of the log
                override fun log(): Pair<Int,String> {
                    return Log.INFO to "AUTHENTICATION(side: $side)"
                }

                /**
                 * A data class compares arrays by reference, so equality is written out to compare
                 * the response bytes by content. Two results with the same side and the same bytes
                 * are equal even when they hold different arrays.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as AUTHENTICATION

                    if (side != other.side) return false
                    if (!responseBytes.contentEquals(other.responseBytes)) return false

                    return true
                }

                /**
                 * Hashes the array by content to stay consistent with equals; an identity hash
                 * would give equal results different hash codes.
                 */
                override fun hashCode(): Int {
                    var result = side.hashCode()
                    result = 31 * result + responseBytes.contentHashCode()
                    return result
                }
            }

        }
        data class SerialNumber(
            override val side : Side,
            val serialNumber: String
        ) : Characteristics()
        data class HardwareVersion(
            override val side : Side,
            val trackerVersion: String
        ) : Characteristics()

        data class FirmwareVersion(
            override val side: Side,
            val version: com.talmetro.carv.device.carv.FirmwareVersion
        ) : Characteristics() {
            /**
             * Same as insert information: inherited message, INFO level.
             */
            override fun log(): Pair<Int, String> {
                return Log.INFO to super.log().second
            }
        }
    }
}
