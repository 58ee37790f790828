/*
 * Wraps one GnssStatus snapshot as an rxredux Result that is logged at DEBUG level with its text
 * summary. On API N and above, toString prints used over total satellites, then one entry per
 * satellite. Each entry holds svid, usedInFix, constellation type, baseband C/N0, C/N0, carrier
 * frequency, elevation and azimuth. Values that need API R print "error" below it. Below N,
 * toString falls back to the inherited one.
 */
package com.talmetro.carv.device.phone.gps

import android.location.GnssStatus
import android.os.Build
import android.util.Log
import com.zenreria.rxredux.core.Result

data class GpsStatus(val status: GnssStatus) : Result {
    override fun log(): Pair<Int, String> {
        return Log.DEBUG to toString()
    }

    override fun toString(): String {
        // Example: 3 satellites, 2 used in the fix, gives "Satellites: 2/3" and then three entries
        // joined with joinToString's default ", " separator; with 0 satellites only the header is
        // printed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            "Satellites: ${getUsedSatellites()}/${status.satelliteCount}\n\t" +
                if (status.satelliteCount > 0) {
                    (0..status.satelliteCount - 1).joinToString { idx ->
                        "id:${status.getSvid(idx)}" +
                            ",used=${status.usedInFix(idx)}" +
                            ",type=${status.getConstellationType(idx)}" +
                            ", ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                status.getBasebandCn0DbHz(idx)
                            } else { "error" }} dB-Hz" +
                            ", ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                status.getCn0DbHz(idx)
                            } else { "error" }} dB-Hz" +
                            ", ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                status.getCarrierFrequencyHz(idx)
                            } else { "error" }} Hz" +
                            ", ${status.getElevationDegrees(idx)} degrees" +
                            ", ${status.getAzimuthDegrees(idx)} degrees"
                    }
                } else {
                    ""
                }
        } else {
            super.toString()
        }
    }

    /**
     * Counts the satellites whose usedInFix is true by folding over 0 until satelliteCount; a
     * count of 0 makes the range empty and yields "0". It returns a String so the pre-N branch can
     * return "unknown".
     */
    private fun getUsedSatellites(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (0..status.satelliteCount - 1).fold(0) { acc, x ->
                acc + if (status.usedInFix(x)) {
                    1
                } else {
                    0
                }
            }.toString()
        } else {
            "unknown"
        }
    }
}
