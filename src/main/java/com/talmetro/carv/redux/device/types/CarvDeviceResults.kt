/*
 * Defines the sealed family of result values that the tracker device layer emits, one per event,
 * each tied to a tracker Side: database lookups, scanning, connection changes, time sync,
 * recovery, RSSI and sample counters, command writes, characteristic payloads and firmware (DFU)
 * updates. Consumers read a result's log() pair of Android log priority (3 debug, 4 info, 5 warn,
 * 6 error) and message, and its shouldLog() flag, which silences frequent or noisy results. Many
 * subclasses take the message from a parent's log() and change only the level. Results that also
 * implement EventForAnalytics or PopupEvent supply an analytics event or a snackbar.
 */
package com.talmetro.carv.redux.device.types

import android.util.Log
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.talmetro.carv.database.room.models.Device
import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.nfr.logging.shouldLogOnce
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.ble.Calibration
import com.talmetro.carv.proto.ble.Charging
import com.talmetro.carv.proto.ble.Code
import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.proto.ble.ConnectionParameters
import com.talmetro.carv.proto.ble.GyroscopeCalibration
import com.talmetro.carv.proto.ble.NrfFault
import com.talmetro.carv.proto.ble.Offsets
import com.talmetro.carv.proto.ble.Source
import com.talmetro.carv.proto.ble.Status
import com.talmetro.carv.proto.ble.Statuses
import com.talmetro.carv.proto.data.InsertInfo
import com.talmetro.carv.proto.data.SyncTimestamp
import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.RawCarv
import com.talmetro.carv.proto.event.Temperature
import com.talmetro.carv.redux.CarvDeviceResult
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.TrackerManager
import io.reactivex.Observable
import no.nordicsemi.android.dfu.DfuServiceController


/**
 * Sealed, so a when over a nested sealed branch (as in WriteDataResult.log) needs no else; every
 * concrete result below overrides side from CarvDeviceResult.
 */
sealed class CarvDeviceResults : CarvDeviceResult {

    // region Get Saved Device(s) / Save Device(s)

    sealed class LoadTrackerFromDB : CarvDeviceResults() {

        data class GettingSavedTracker(override val side: Side) : LoadTrackerFromDB()

        data class GotSavedTracker(override val side: Side, val device: Device) : LoadTrackerFromDB() {
            /**
             * Level 4 (info), with the saved device's MAC address and uid in the message so the
             * log shows which stored record was picked.
             */
            override fun log() = 4 to "Fetched saved $side device. macAddress: ${device.macAddress}, uid: ${device.uid}"
        }

        data class NoSavedTracker(override val side: Side) : LoadTrackerFromDB()

        data class ErrorGettingSavedTracker(override val side: Side, val throwable: Throwable) : LoadTrackerFromDB()
    }

    data class RemovedTrackerFromDb(override val side: Side) : CarvDeviceResults()

    data class SavedTrackerToDb(override val side: Side, val macAddress: String) : CarvDeviceResults()

    // endregion

    // region Data Stream

    sealed class Collecting : CarvDeviceResults() {

        data class DataCollectionEnabled(override val side: Side) : Collecting()

        data class DataCollectionDisabled(override val side: Side) : Collecting()
    }

    // endregion

    // region Listening for data

    sealed class Listening : CarvDeviceResults() {

        data class StartedListeningForData(override val side: Side, val macAddress: String) : Listening()

        data class StoppedListeningForData(override val side: Side, val macAddress: String, val reason: String) : Listening()
    }

    // endregion

    sealed class PacketForwarding : CarvDeviceResults() {

        data class EnablePacketForwarding(override val side: Side) : PacketForwarding()

        data class DisablePacketForwarding(override val side: Side) : PacketForwarding()

        /**
         * Declared on the sealed parent, so both the enable and the disable result are never
         * logged.
         */
        override fun shouldLog(): Boolean = false

        companion object {
            /**
             * Emits two items, Left then Right, and completes, so a subscriber handles one enable
             * result per side in that order.
             */
            fun enablePacketForwarding(): Observable<EnablePacketForwarding> =
                Observable.just(
                    EnablePacketForwarding(Side.Left),
                    EnablePacketForwarding(Side.Right)
                )

            /**
             * Same two-item Left-then-Right sequence as enablePacketForwarding, for disabling.
             */
            fun disablePacketForwarding(): Observable<DisablePacketForwarding> =
                Observable.just(
                    DisablePacketForwarding(Side.Left),
                    DisablePacketForwarding(Side.Right)
                )
        }
    }

    sealed class TimestampSync : CarvDeviceResults() {

        /**
         * A sync step still in progress; unlike most results it forces shouldLog to true, and it
         * reports analytics built from the syncTimestamp it carries.
         */
        data class TimeSyncing(
            override val side: Side,
            val timestampCharacteristicRequestedAt: Double,
            val syncTimestamp: SyncTimestamp
        ) : TimestampSync(),
            EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.bleTimestampSync(syncTimestamp)

            override fun shouldLog(): Boolean = true
        }

        data class TimeSyncComplete(
            override val side: Side,
            val timestampCharacteristicRequestedAt: Double,
            val lowestDelta: Double,
            val syncTimestamp: SyncTimestamp
        ) : TimestampSync(),
            EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.bleTimestampSync(syncTimestamp)

            // A large sync delta is logged as a warning
            override fun log(): Pair<Int, String> =
                (if (lowestDelta > .1) Log.WARN else Log.INFO) to super<TimestampSync>.log().second
        }

        data class TimeSyncError(
            override val side: Side,
            val macAddress: String,
            val throwable: Throwable
        ) : TimestampSync(),
            EventForAnalytics {
            /**
             * Analytics event named error_time_sync, with the error details taken from throwable.
             */
            override fun analyticsEvent(): AnalyticsEvent =
                with(AnalyticsEvents) { from("error_time_sync").withErrorFrom(throwable) }

            /**
             * Raises the level to ERROR while keeping the TimestampSync message.
             */
            override fun log(): Pair<Int, String> = Log.ERROR to super<TimestampSync>.log().second
        }
    }
    /**
     * These results are triggered by a call to recover a tracker
     */
    sealed class Recovery : CarvDeviceResults() {
        data class RequestedTrackerRecovery(override val side: Side) : Recovery()
        data class RecoveryStopped(override val side: Side) : Recovery()
        data class RecoveringTracker(override val side: Side, val macAddress: String) : Recovery()

        data class RecoveryScanTimeout(override val side: Side, val seconds: Int) : Recovery() {
            /**
             * Destructures the inherited pair and drops its level, so the message stays as the
             * parent builds it and only the priority becomes WARN.
             */
            override fun log(): Pair<Int, String> {
                val (_, msg) = super.log()
                return Log.WARN to msg
            }
        }

        data class TrackerRecoveryError(
            override val side: Side,
            val macAddress: String,
            val message: String = "",
            val throwable: Throwable
        ) : Recovery(), EventForAnalytics, PopupEvent {
            override fun analyticsEvent(): AnalyticsEvent =
                with(AnalyticsEvents) { from("error_tracker_recovery").withErrorFrom(throwable) }

            /**
             * The snackbar text is fixed; the message and throwable fields do not appear in it.
             */
            override fun popup(): ShowSnackbar =
                ShowSnackbar("Error recovering tracker")
        }
    }


  sealed class ScanResult : CarvDeviceResults() {
    /** Scan is in progress. */
    data class Scanning(
        override val side: Side,
        val type: ScanType,
        val filter: ScanFilter
    ) : ScanResult() {
      /**
       * Info level; prints only the filter's device address and name, not the whole ScanFilter
       * object.
       */
      override fun log() =
          4 to "CarvDeviceResults.ScanResult.Scanning(side=$side, type: $type, macAddress=${filter.getDeviceAddress()}, name=${filter.getDeviceName()})"
    }

    /** Scan was cancelled. */
    data class ScanCancelled(override val side: Side) : ScanResult() {
      /**
       * Level 5 (warn), with the message inherited from ScanResult.
       */
      override fun log() = 5 to super.log().second
    }

    /** Scan timed out. */
    data class ScanTimeout(override val side: Side, val seconds: Int) : ScanResult() {
      /**
       * Level 5 (warn), with the message inherited from ScanResult; seconds is part of the data
       * but not added separately.
       */
      override fun log() = 5 to super.log().second
    }

    /** Scan has stopped. */
    data class ScanStopped(
        override val side: Side,
        val type: ScanType
    ) : ScanResult()

    /** Found a tracker. */
    data class FoundTracker(
        override val side: Side,
        val rxBleDevice: RxBleDevice,
        val rssi: Int
    ) : ScanResult() {
      override fun log() =
          4 to "Found a ${rxBleDevice.name} tracker for side: $side with macAddress: ${rxBleDevice.macAddress}, rssi: $rssi"
    }

    /** Error encountered during BLE scan. */
    data class ScanError(override val side: Side, val throwable: Throwable) :
        ScanResult(),
        EventForAnalytics {
      /**
       * Level 6 (error) with the inherited message; the analytics event error_scan carries the
       * throwable's details.
       */
      override fun log() = 6 to super<ScanResult>.log().second
      override fun analyticsEvent(): AnalyticsEvent =
          with(AnalyticsEvents) { from("error_scan").withErrorFrom(throwable) }
    }
  }

  // connection events
  sealed class ConnectedResult : CarvDeviceResults() {
    data class TrackerConnecting(
      override val side: Side,
      val macAddress: String
    ) : ConnectedResult() {
      // log level 4 (info)
      override fun log(): Pair<Int, String> =
        4 to "TrackerConnecting(side=$side, macAddress=$macAddress)"
    }

    data class TrackerConnected(
      override val side: Side,
      val rxBleDevice: RxBleDevice,
      val rxBleConnection: RxBleConnection,
      val controller: CarvDeviceController,
    ) : ConnectedResult() {
      // log level 4 (info); logs only the device address instead of the full objects
      override fun log(): Pair<Int, String> =
        4 to "TrackerConnected(side=$side, macAddress=${rxBleDevice.macAddress})"
    }

    /**
     * When no reason is given it defaults to "Unknown", and that same text goes into both the warn
     * log and the analytics reason parameter.
     */
    data class TrackerDisconnected(
      override val side: Side,
      val macAddress: String,
      val reason: String = "Unknown",
    ) : ConnectedResult(),
      EventForAnalytics {

      // log level 5 (warn)
      override fun log(): Pair<Int, String> =
        5 to "TrackerDisconnected(side=$side, macAddress=$macAddress, reason=$reason)"

      /**
       * Uses a string parameter rather than an error payload, since a disconnect carries a reason
       * text and no throwable.
       */
      override fun analyticsEvent(): AnalyticsEvent =
        with(AnalyticsEvents) { from("error_tracker_disconnect").withStringParam("reason", reason) }
    }
  }

  // rssi
  sealed class RssiResult : CarvDeviceResults() {
    data class RssiReading(
      override val side: Side,
      val timestampSeconds: Double,
      val rssi: Long
    ) : RssiResult() {
      /**
       * Readings are never logged; the value still reaches whoever consumes the result.
       */
      override fun shouldLog(): Boolean {
        return false
      }
    }

    data class RssiError(override val side: Side, val t: Throwable) : RssiResult()
  }

  //datapacket
  data class DataPacketSample(
    override val side: Side,
    val timestampSeconds: Double,
    val sampleFrequencySeconds: Float,
    val packetCount: Long
  ) : CarvDeviceResults() {
    /**
     * Never logged; it carries the timestamp, sample frequency and running packet count for one
     * side.
     */
    override fun shouldLog(): Boolean {
      return false
    }
  }

  //dbf
  data class DBFSample(
    override val side: Side,
    val timestampSeconds: Double,
    val sampleFrequencySeconds: Float,
    val count: Long
  ) : CarvDeviceResults() {
    /**
     * Never logged, same as DataPacketSample; count is the running total for the side.
     */
    override fun shouldLog(): Boolean {
      return false
    }
  }

    /**
     * Results for writing one Command to a tracker; command is abstract here so the shared log
     * below can read command.name for all three subclasses.
     */
    sealed class WriteDataResult : CarvDeviceResults() {
        abstract val command: Command

        data class Writing(override val side: Side, override val command: Command) : WriteDataResult()
        data class Wrote(override val side: Side, override val command: Command) : WriteDataResult()
        data class WriteError(
            override val side: Side,
            override val command: Command,
            val error: Throwable
        ) : WriteDataResult(), EventForAnalytics {
            /**
             * Replaces the level 3 from the shared when with 6 (error) but keeps its text, e.g.
             * "WriteError Left : <command name>, <error>" logged as an error.
             */
            override fun log(): Pair<Int, String> = 6 to super<WriteDataResult>.log().second
            override fun analyticsEvent(): AnalyticsEvent = with(AnalyticsEvents) { from("error_write_tracker_command").withErrorFrom(error) }
        }

        /**
         * Exhaustive without an else because WriteDataResult is sealed; adding a subclass forces a
         * new branch here. All branches use level 3 (debug).
         */
        override fun log(): Pair<Int, String> = when (this) {
            is Writing -> 3 to "Writing $side : ${command.name}"
            is Wrote -> 3 to "Wrote $side : ${command.name}"
            is WriteError -> 3 to "WriteError $side : ${command.name}, $error"
        }
    }

    sealed class ToggleCarvResult : CarvDeviceResults() {
        data class ToggledSendCarv(
            override val side: Side,
            val sending: Boolean
        ) : ToggleCarvResult()

        data class ToggleSendCarvError(
            override val side: Side,
            val t: Throwable
        ) : ToggleCarvResult()
    }

    /**
     * The log text restates the swap condition with the actual sides filled in; oppositeInsertSide
     * may be null and then prints as "null".
     */
    data class TrackerSwap(override val side: Side, val insertSide: Side, val oppositeInsertSide: Side?) :
        CarvDeviceResults(), PopupEvent {
        override fun popup() = ShowSnackbar("Swapping trackers")

        override fun log(): Pair<Int, String> = 4 to
                "TrackerSwap as trackerSide($side) != insertSide($insertSide) && insertSide($insertSide) != oppositeInsertSide($oppositeInsertSide)"
    }

    data class DataRateSet(override val side: Side, val hz: Int) : CarvDeviceResults()

    sealed class Characteristics : CarvDeviceResults() {
        data class Battery(
            override val side: Side,
            val batteryLevel: Int
        ) : Characteristics()

        /**
         * Level 6 (error) with the Characteristics message; analytics event
         * error_ble_characteristic carries the throwable's details.
         */
        data class BleCharacteristicError(
            override val side: Side,
            val macAddress: String,
            val message: String = "",
            val throwable: Throwable,
        ): Characteristics(), EventForAnalytics {
            override fun log(): Pair<Int, String> = 6 to super<Characteristics>.log().second

            override fun analyticsEvent(): AnalyticsEvent = with(AnalyticsEvents) { from("error_ble_characteristic").withErrorFrom(throwable) }
        }
        /**
         * Payloads decoded from the tracker's BLE characteristics, one data class per kind;
         * several override shouldLog to keep frequent readings out of the log.
         */
        sealed class Data : Characteristics() {

            /**
             * Forces logging at INFO with the parent message, so the insert info and the
             * TrackerManager both appear through the data-class text.
             */
            data class INSERT_INFORMATION(
                override val side : Side,
                val insert: InsertInfo,
                val tracker: TrackerManager
            ) : Data() {

                override fun shouldLog(): Boolean = true
                override fun log(): Pair<Int, String> {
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
                 * Computed once at construction from packet.state; as a body property it is left
                 * out of equals, hashCode, toString and copy.
                 */
                val isCalibrated: Boolean = packet.state == 10
            }


            data class DATA(
                override val side: Side,
                val carv: Carv
            ) : Data() {
                /**
                 * Never logged; only the consumers of the result see the Carv payload.
                 */
                override fun shouldLog(): Boolean = false
            }

            data class RAW_DATA(
                override val side: Side,
                val raw: RawCarv
            ) : Data() {
                /**
                 * Never logged, like DATA.
                 */
                override fun shouldLog(): Boolean = false
            }

            data class AUTHENTICATION(
                override val side: Side,
                val responseBytes: ByteArray
            ) : Data() {

                // Leaves the response bytes out of the log
                override fun log(): Pair<Int,String> {
                    // Only the side is printed, so the message holds no part of responseBytes.
                    return Log.INFO to "AUTHENTICATION(side: $side)"
                }

                /**
                 * Overridden because a data class compares a ByteArray by identity; with
                 * contentEquals, two results for the same side holding equal bytes in separate
                 * arrays compare equal.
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
                 * Kept consistent with equals by hashing the array contents, combined with the
                 * side hash using the usual factor 31.
                 */
                override fun hashCode(): Int {
                    var result = side.hashCode()
                    result = 31 * result + responseBytes.contentHashCode()
                    return result
                }
            }


            data class FORCE_AD_OFFSETS(
                override val side: Side,
                val value: Offsets,
            ) : Data() {
                /**
                 * Level 3 (debug); the message names only the side's proto value, not the offsets.
                 */
                override fun log(): Pair<Int, String> = 3 to "FORCE_AD_OFFSETS " + side.proto.name

                override fun shouldLog(): Boolean = true
            }

            data class FORCE_TARE_OFFSETS(
                override val side: Side,
                val value: Offsets,
            ) : Data() {
                /**
                 * Same form as FORCE_AD_OFFSETS: debug level, side only, and shouldLog forced to
                 * true.
                 */
                override fun log(): Pair<Int, String> = 3 to "FORCE_TARE_OFFSETS " + side.proto.name

                override fun shouldLog(): Boolean = true
            }

            data class TEMPERATURE(override val side: Side, val rawTemperature: Temperature) :
                Data() {
                /**
                 * Never logged; the raw Temperature payload only goes to consumers.
                 */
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
                 * Level 5 (warn), one status per line, joined with a newline and a tab, but
                 * shouldLog is false, so it is only used where log() is read directly.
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

                /**
                 * DATA_BUFFER_FULL defers to shouldLogOnce with that key, the three charging and
                 * verification codes are silenced, and every other code is logged.
                 */
                override fun shouldLog(): Boolean = when (status.code) {
                    Code.DATA_BUFFER_FULL -> shouldLogOnce("DATA_BUFFER_FULL")
                    Code.CHARGING_IN_PROGRESS,
                    Code.CHARGING_COMPLETED,
                    Code.FORCE_DEVICE_CONFIGURATION_VERIFICATION_COMPLETED -> false
                    else -> true
                }

                /**
                 * Order matters: the warn check runs first, so an INSERT status with code GOOD
                 * whose codeString contains "fail" logs at 5, not 4.
                 */
                override fun log(): Pair<Int, String> = when {
                    shouldLogWarn() -> 5 to stringify()
                    shouldLogInfo() -> 4 to stringify()
                    else -> 3 to stringify()
                }

                /**
                 * matches needs the whole string to match, but the leading and trailing .* let any
                 * listed word anywhere count, case ignored; "Write Failed" hits "fail" and gives
                 * warn.
                 */
                private fun shouldLogWarn(): Boolean = badStatus.matches(status.codeString)

                /**
                 * && binds tighter than ||, so this is true for exactly three source and code
                 * pairs: INSERT with GOOD, INSERT with CONNECTED, AUTHENTICATOR with GOOD.
                 */
                private fun shouldLogInfo(): Boolean =
                    status.source == Source.INSERT && status.code == Code.GOOD ||
                        status.source == Source.INSERT && status.code == Code.CONNECTED ||
                        status.source == Source.AUTHENTICATOR && status.code == Code.GOOD

                /**
                 * Shows the status time, the side's proto name, the source as text and enum name,
                 * and the code as text, number and enum name.
                 */
                private fun stringify(): String =
                    "STATUS @ ${status.time} for ${side.proto.name}: " +
                        "${status.sourceString}(${status.source.name}) - " +
                        "${status.codeString}(${status.code.value}-${status.code.name})"
            }

            data class CONNECTION_PARAMETERS(override val side: Side, val value: ConnectionParameters) :
                Data()


            data class EMPTY(override val side: Side) : Characteristics.Data(){
                /**
                 * Never logged; the other two marker results below keep the default.
                 */
                override fun shouldLog(): Boolean = false
            }
            data class UNRECOGNIZED(override val side: Side) : Characteristics.Data()
            data class TRACKER_NOT_SYNCED(override val side: Side) : Characteristics.Data()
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
             * Logged at INFO with the parent message.
             */
            override fun log(): Pair<Int, String> {
                return Log.INFO to super.log().second
            }
        }
    }

    /**
     * Progress and outcome of a firmware update on one tracker; every subclass carries macAddress
     * through the abstract property below.
     */
    sealed class DfuUpdates : CarvDeviceResults() {
        data class OnDfuServiceStarted(
            override val side: Side,
            override val macAddress: String,
            val dfuController: DfuServiceController
        ) : DfuUpdates() {
            // Logged at info level with the DfuUpdates message.
            override fun log(): Pair<Int, String> =
                Pair(Log.INFO, super.log().second)
        }
        data class OnDfuProgressChanged(
            override val side: Side,
            override val macAddress: String,
            val percent: Int,
            val speed: Float,
            val avgSpeed: Float,
            val currentPart: Int,
            val partsTotal: Int,
        ) : DfuUpdates()

        data class OnDfuDeviceDisconnecting(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceDisconnected(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceConnecting(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        data class OnDfuDeviceConnected(
            override val side: Side,
            override val macAddress: String
        ) : DfuUpdates()

        /**
         * Keeps the level from CarvDeviceResult's log but sets the message to "DfuUpdates::" plus
         * the data-class toString, so all fields, such as percent and partsTotal, appear.
         */
        override fun log(): Pair<Int, String> =
            Pair(super.log().first, "DfuUpdates::$this")

        /**
         * Abstract so the shared log, and anyone holding a DfuUpdates, can read the address
         * without knowing the subclass.
         */
        abstract val macAddress: String

    data class OnDfuProcessStarting(
      override val side: Side,
      override val macAddress: String,
    ) : DfuUpdates()

    data class OnEnablingDfuMode(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuProcessStarted(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuFirmwareValidating(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates()

    data class OnDfuCompleted(
      override val side: Side,
      override val macAddress: String,
      val version: FirmwareVersion
    ) : DfuUpdates() {
      /**
       * Replaces the shared message with a short line naming the new version, side and address, at
       * INFO.
       */
      override fun log(): Pair<Int, String> {
        return Log.INFO to "OnDfuCompleted: Firmware updated to $version for $side $macAddress"
      }
    }

    data class OnDfuAborted(
      override val side: Side,
      override val macAddress: String
    ) : DfuUpdates(), EventForAnalytics {
      /**
       * Raises the level to ERROR while keeping the "DfuUpdates::" message built by the parent.
       */
      override fun log(): Pair<Int, String> {
        return Log.ERROR to super<DfuUpdates>.log().second
      }

      /**
       * Sends only the event name; no address or error details are attached.
       */
      override fun analyticsEvent(): AnalyticsEvent {
        return (AnalyticsEvents.from("error_dfu_aborted"))
      }
    }

    data class OnDfuError(
      override val side: Side,
      override val macAddress: String,
      val error: Int,
      val errorType: Int,
      val message: String?
    ) : DfuUpdates(), EventForAnalytics {
      override fun log(): Pair<Int, String> {
        return Log.ERROR to super<DfuUpdates>.log().second
      }

      /**
       * Builds one text from the numeric codes and message; a null message prints as "null", e.g.
       * error 4, errorType 2 gives "error: 4, errorType: 2 message: null".
       */
      override fun analyticsEvent(): AnalyticsEvent {
        val errorDescription = "error: $error, errorType: $errorType message: $message"
        return with(AnalyticsEvents) { from("error_dfu").withError(errorDescription) }
      }
    }
  }
}
