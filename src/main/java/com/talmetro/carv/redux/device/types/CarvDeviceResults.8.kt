package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.logging.shouldLogOnce
import com.talmetro.carv.proto.ble.Charging
import com.talmetro.carv.proto.ble.Code
import com.talmetro.carv.proto.ble.ConnectionParameters
import com.talmetro.carv.proto.ble.NrfFault
import com.talmetro.carv.proto.ble.Offsets
import com.talmetro.carv.proto.ble.Source
import com.talmetro.carv.proto.ble.Status
import com.talmetro.carv.proto.ble.Statuses
import com.talmetro.carv.proto.event.Temperature
import com.talmetro.carv.redux.CarvDeviceResult

@Suppress("KDocMissingDocumentation")
sealed class CarvDeviceResults : CarvDeviceResult {

    sealed class Characteristics : CarvDeviceResults() {

        sealed class Data : Characteristics() {

            data class FORCE_AD_OFFSETS(
                override val side: Side,
                val value: Offsets,
            ) : Data() {
                override fun log(): Pair<Int, String> = 3 to "FORCE_AD_OFFSETS " + side.proto.name

                override fun shouldLog(): Boolean = true
            }

            data class FORCE_TARE_OFFSETS(
                override val side: Side,
                val value: Offsets,
            ) : Data() {
                override fun log(): Pair<Int, String> = 3 to "FORCE_TARE_OFFSETS " + side.proto.name

                override fun shouldLog(): Boolean = true
            }

            data class TEMPERATURE(override val side: Side, val rawTemperature: Temperature) :
                Data() {
                override fun shouldLog(): Boolean = false
            }

            data class CHARGING_CURRENT(override val side: Side, val value: Charging) :
                Data() {
                override fun shouldLog(): Boolean = false
            }

            data class NRF_FAULT(override val side: Side, val value: NrfFault) :
                Data()

            data class STATUSES(override val side: Side, val statuses: Statuses) :
                Data() {
                /**
                 * Puts each status on its own tab-indented line after the side.
                 */
                override fun log(): Pair<Int, String> =
                    5 to "STATUSES " + side + ": \n\t" + statuses.all.joinToString("\n\t") { it.toString() }

                override fun shouldLog(): Boolean = false
            }

            data class STATUS(override val side: Side, val status: Status) : Data() {
                // Status codes whose text suggests a problem are logged as warnings
                val badStatus = Regex(
                    ".*(bad|fail|disconnect|busy|timeout|error|reject|full|warn).*",
                    RegexOption.IGNORE_CASE,
                )

                override fun shouldLog(): Boolean = when (status.code) {
                    // Every buffer-full status uses the same fixed key, so shouldLogOnce is asked
                    // about all of them together.
                    Code.DATA_BUFFER_FULL -> shouldLogOnce("DATA_BUFFER_FULL")
                    // These routine progress codes are never logged; any code not listed here is
                    // always logged.
                    Code.CHARGING_IN_PROGRESS,
                    Code.CHARGING_COMPLETED,
                    Code.FORCE_DEVICE_CONFIGURATION_VERIFICATION_COMPLETED -> false
                    else -> true
                }

                /**
                 * Warning is checked before info, so a status that matches badStatus is logged at
                 * 5 even when it is also an INSERT or AUTHENTICATOR success.
                 */
                override fun log(): Pair<Int, String> = when {
                    shouldLogWarn() -> 5 to stringify()
                    shouldLogInfo() -> 4 to stringify()
                    else -> 3 to stringify()
                }

                /**
                 * matches() needs the whole codeString to match, so the leading and trailing .*
                 * let a keyword appear anywhere in it.
                 */
                private fun shouldLogWarn(): Boolean = badStatus.matches(status.codeString)

                /**
                 * && binds tighter than ||, so each line is one source and code pair.
                 */
                private fun shouldLogInfo(): Boolean =
                    status.source == Source.INSERT && status.code == Code.GOOD ||
                        status.source == Source.INSERT && status.code == Code.CONNECTED ||
                        status.source == Source.AUTHENTICATOR && status.code == Code.GOOD

                private fun stringify(): String =
                    "STATUS @ ${status.time} for ${side.proto.name}: " +
                        "${status.sourceString}(${status.source.name}) - " +
                        "${status.codeString}(${status.code.value}-${status.code.name})"
            }

            data class CONNECTION_PARAMETERS(override val side: Side, val value: ConnectionParameters) :
                Data()

        }
    }
}
