/*
 * Immutable snapshot of one tracker and its insert: connection phase, firmware check, calibration
 * and the stored CarvConfig. From these it derives readiness flags, button enablement, subtitle
 * resource ids and a status string. Non-lazy derived vals are computed when an instance is built,
 * so a state change means copying into a new instance. The three getMissing… methods scan carv for
 * unset fields, and their results feed readiness, step completion and getStateMessage.
 * calibrationStep decides which branch mainButtonEnabled and subtitleText follow.
 */
package com.talmetro.carv.redux.device.types

import androidx.annotation.StringRes
import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.proto.data.CarvConfig
import com.talmetro.carv.proto.data.Mapping
import com.talmetro.carv.redux.device.types.ConnectionState.Authorized
import com.talmetro.carv.redux.device.types.ConnectionState.Authorizing
import com.talmetro.carv.redux.device.types.ConnectionState.Connecting
import com.talmetro.carv.redux.device.types.ConnectionState.Disconnected
import com.talmetro.carv.redux.device.types.ConnectionState.PreparingUpdate
import com.talmetro.carv.redux.device.types.ConnectionState.Recovering
import com.talmetro.carv.redux.device.types.ConnectionState.Scanning
import com.talmetro.carv.redux.device.types.ConnectionState.Updating
import com.talmetro.carv.redux.device.types.FirmwareStatus.NeedsUpdate
import com.talmetro.carv.redux.device.types.FirmwareStatus.UpToDate
import com.talmetro.carv.utils.stringify
import com.talmetro.carv.utils.whenSide
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.zenreria.rxredux.core.State
import timber.log.Timber

/**
 * Every constructor field has a default, so CarvDeviceState(Side.Left) is a disconnected,
 * uncalibrated device with unknown firmware and the default config.
 */
data class CarvDeviceState(
    val side: Side? = null,
    val calibrationStep: CalibrationStep = CalibrationStep.Tracker,
    val isTrackerSavedInDB: Boolean = false,
    val rxBleDevice: RxBleDevice? = null,
    val rxBleConnection: RxBleConnection? = null,
    val connectionState: ConnectionState = ConnectionState.Disconnected,
    val firmwareStatus: FirmwareStatus = FirmwareStatus.Unknown,
    val rssi: Long = 0,
    val batteryLevel: Int = 0,
    val dataRate: Int = 20,
    val dfuInProgress: Boolean = false,

    val isStreamingData: Boolean = false,

    val carv: CarvConfig = defaultCarvConfig,

    val insertSide: com.talmetro.carv.device.carv.Side? = null,
    val insertState: InsertState = InsertState.Unknown,
    val insertConnected: Boolean = false,
    val wrongInsertConnected: Boolean = false,

    val calibrationState: CalibrationStates = CalibrationStates(),

    val displayMapping: Mapping? = null
) : State {

    /**
     * Lazy because it reads isTrackerReady, correctInsertConnected and isCalibrated, which are
     * declared below it; an eager initializer would run before they are set and would see false.
     * It needs an authorized tracker, a correct insert in Good state, force and magnetometer
     * calibrated, and all three missing-field lists empty.
     */
    val isReadyToRecord: Boolean by lazy {
        isTrackerReady && correctInsertConnected && insertState == InsertState.Good &&
        isCalibrated &&
            getMissingInsertMotionInformation().isEmpty() &&
            getMissingInsertForceInformation().isEmpty() &&
            getMissingTrackerInformation().isEmpty()
    }

    /**
     * True for every in-between phase (Recovering, Scanning, Connecting, Authorizing,
     * PreparingUpdate) and false once authorized, disconnected or updating.
     */
    val isSearching = connectionState !is Authorized && connectionState !is Disconnected && connectionState !is Updating
    val isTrackerReady = connectionState is Authorized

    /**
     * This when is exhaustive over ConnectionState with no else, so a new subtype won't compile
     * until it is placed here; Recovering counts as connected while Connecting does not.
     */
    val isTrackerConnected = when (connectionState) {
        is Authorized, is Authorizing, is PreparingUpdate, is Recovering, is Updating -> true
        Disconnected, is Connecting, Scanning -> false
    }

    val hasActiveConnection = rxBleConnection != null
    val isCalibrated = calibrationState.isCalibrated()
    val isUpdating = connectionState is Updating

    // Firmware
    val firmwareIsUpToDate = firmwareStatus is FirmwareStatus.UpToDate

    // Insert stuff
    val correctInsertConnected = insertConnected && !wrongInsertConnected

    // Buttons Enable state
    val enabledMotionButton = isTrackerReady && firmwareIsUpToDate
    val enabledForceButton = enabledMotionButton && insertConnected && !wrongInsertConnected

    // Step states
    val trackerStepComplete = isTrackerReady && firmwareIsUpToDate && getMissingTrackerInformation().isEmpty()
    /**
     * Each step checks only its own sensor: motion needs the magnetometer Calibrated and force
     * needs force Calibrated, and neither step checks the gyro.
     */
    val motionStepComplete = correctInsertConnected && calibrationState.magnetometer == CalibrationState.Calibrated &&
        getMissingInsertMotionInformation().isEmpty()
    val forceStepComplete = correctInsertConnected && calibrationState.force == CalibrationState.Calibrated &&
        getMissingInsertForceInformation().isEmpty()

    /**
     * A multi-line, tab-indented dump for logs; reading isReadyToRecord here forces its lazy
     * value, an absent device or connection prints as null, and displayMapping is left out.
     */
    override fun toString(): String {
        return "CarvDeviceState(\n" +
            "\t\t\tside=$side\n" +
            "\t\t\tisReadyToRecord=$isReadyToRecord\n" +
            "\t\t\tisTrackerSavedInDB=$isTrackerSavedInDB\n" +
            "\t\t\trxBleDevice.macAddress=${rxBleDevice?.macAddress}\n" +
            "\t\t\trxBleConnection.mtu=${rxBleConnection?.mtu}\n" +
            "\t\t\tconnectionState=$connectionState, \n" +
            "\t\t\tfirmwareStatus=$firmwareStatus,\n" +
            "\t\t\trssi=$rssi,\n" +
            "\t\t\tbatteryLevel=$batteryLevel, \n" +
            "\t\t\tdataRate=$dataRate, \n" +
            "\t\t\tdfuInProgress=$dfuInProgress, \n" +
            "\t\t\tisStreamingData=$isStreamingData,\n" +
            "\t\t\tcarv=${carv.stringify()},\n" +
            "\t\t\tinsertSide=$insertSide,\n" +
            "\t\t\tinsertState=$insertState,\n" +
            "\t\t\tinsertConnected=$insertConnected, \n" +
            "\t\t\twrongInsertConnected=$wrongInsertConnected, \n" +
            "\t\t\tcalibrationState=$calibrationState, \n" +
            "\t\t)"
    }

    /**
     * Names the insert motion fields that are still unset: an unrecognized side, a zero size,
     * serial or layout, or no mapping. An empty result means complete.
     */
    fun getMissingInsertMotionInformation(): List<String> {
        val possibleMissingFields = ArrayList<String>()

        if (carv.side is com.talmetro.carv.proto.data.Side.UNRECOGNIZED) possibleMissingFields.add("side")
        if (carv.size == 0) possibleMissingFields.add("size")
        if (carv.insertSerial == 0) possibleMissingFields.add("insertSerial")
        if (carv.insertLayout == 0) possibleMissingFields.add("insertLayout")
        if (carv.mapping == null) possibleMissingFields.add("mapping")

        return possibleMissingFields.toList()
    }

    /**
     * Force fields count as missing when the offsets or tare are empty or the zero-point offset is
     * 0; defaultCarvConfig sets that offset to a nonzero value, so a fresh state reports at most
     * adOffsets and tare.
     */
    fun getMissingInsertForceInformation(): List<String> {
        val possibleMissingFields = ArrayList<String>()

        if (carv.adOffsets.isEmpty()) possibleMissingFields.add("adOffsets")
        if (carv.tare.isEmpty()) possibleMissingFields.add("tare")
        if (carv.forceZeroPointOffset == 0) possibleMissingFields.add("forceZeroPointOffset")

        return possibleMissingFields.toList()
    }

    /**
     * Tracker fields count as missing when a version string is empty or the serial is 0, and their
     * names are added in field order.
     */
    fun getMissingTrackerInformation(): List<String> {
        val possibleMissingFields = ArrayList<String>()

        if (carv.trackerVersion == "") possibleMissingFields.add("trackerVersion")
        if (carv.trackerSerial == 0) possibleMissingFields.add("trackerSerial")
        if (carv.trackerApplication == "") possibleMissingFields.add("trackerApplication")
        if (carv.trackerBootloader == "") possibleMissingFields.add("trackerBootloader")

        return possibleMissingFields.toList()
    }

    /**
     * Decides whether the main action button is active for the current calibrationStep; the
     * dfuInProgress argument is checked, not the field of the same name.
     */
    fun mainButtonEnabled(
        bluetoothReady: Boolean,
        dfuInProgress: Boolean
    ): Boolean = when (calibrationStep) {
        CalibrationStep.Tracker -> {
            // Whether the tracker button can act in the current connection state
            val trackerButtonEnabled = when (connectionState) {
                // While scanning, the button is active only when isTrackerSavedInDB is false.
                Scanning -> !isTrackerSavedInDB
                is Authorizing -> true
                is Authorized -> when (firmwareStatus) {
                    is UpToDate, is NeedsUpdate -> true
                    // An authorized tracker whose firmware hasn't been checked yet keeps the
                    // button off until the version is known.
                    FirmwareStatus.Unknown -> false
                }
                is Updating, PreparingUpdate -> false
                Disconnected -> true
                Connecting, Recovering -> false
            }
            // Example: Authorized with UpToDate firmware, Bluetooth ready and no DFU gives true;
            // the same state with dfuInProgress true gives false.
            trackerButtonEnabled &&
                bluetoothReady &&
                !dfuInProgress
        }
        // The motion and force steps need only a correct insert, and they block presses while that
        // sensor is Calibrating; RequiresCalibration and Calibrated both allow a press.
        CalibrationStep.Motion -> correctInsertConnected && calibrationState.magnetometer != CalibrationState.Calibrating
        CalibrationStep.Force -> correctInsertConnected && calibrationState.force != CalibrationState.Calibrating
    }

    /**
     * Returns a string resource id for the hint under the current step, or null when no hint
     * applies; within each step the first matching condition wins.
     */
    @StringRes
    fun subtitleText(): Int? {
        return when (calibrationStep) {
            CalibrationStep.Tracker -> when {
                // A pending firmware update outranks scanning, so a scanning tracker that needs an
                // update shows the update hint.
                firmwareStatus is FirmwareStatus.NeedsUpdate -> R.string.firmware_update_needed
                connectionState is Scanning -> R.string.touch_your_tracker_with_your_phone
                isTrackerReady && getMissingTrackerInformation().isNotEmpty() -> R.string.reconnect_tracker
                else -> null
            }
            CalibrationStep.Motion -> {
                when {
                    // The magnetometer is checked before the gyro, and both before insert
                    // problems, so a wrong insert during calibration still shows the calibration
                    // hint.
                    calibrationState.magnetometer == CalibrationState.Calibrating -> R.string.move_your_boot
                    calibrationState.gyro == CalibrationState.Calibrating -> R.string.keep_insert_still
                    wrongInsertConnected -> whenSide(insertSide, R.string.connect_a_right_insert, R.string.connect_a_left_insert)
                    insertConnected && getMissingInsertMotionInformation().isNotEmpty() -> R.string.reconnect_insert
                    else -> null
                }
            }
            // Only a force calibration in progress has a hint, and whenSide picks it by
            // insertSide.
            CalibrationStep.Force -> when (calibrationState.force) {
                CalibrationState.Calibrating -> whenSide(insertSide, R.string.lift_your_left_foot, R.string.lift_your_right_foot)
                else -> null
            }
        }
    }

    /**
     * Builds the status text through a priority chain: Updating, then Scanning, then "Pair
     * Tracker" when isTrackerSavedInDB is false; only saved trackers go on to the connection,
     * firmware, insert and calibration checks.
     */
    fun getStateMessage(): String {
        // All three lists are built up front, even on branches that never use them.
        val missingInsertMotionInformation = getMissingInsertMotionInformation()
        val missingInsertForceInformation = getMissingInsertForceInformation()
        val missingTrackerInformation = getMissingTrackerInformation()

        return when {

            // Updating is tested first, so it overrides every other message, whether or not the
            // tracker is saved.
            connectionState is Updating -> "Updating Tracker"

            // -- Not fully connected --

            // Special Scanning text
            connectionState is Scanning -> "Scanning for Tracker"

            isTrackerSavedInDB -> {

                // The else branch covers Authorized and PreparingUpdate, because Scanning and
                // Updating have already returned.
                when (connectionState) {
                    is Disconnected -> {
                        "Disconnected"
                    }
                    is Recovering -> {
                        "Recovering"
                    }
                    is Connecting, is Authorizing -> {
                        "Connecting"
                    }
                    else -> {
                        if (firmwareIsUpToDate) {
                            when {
                                insertConnected -> {
                                    if (wrongInsertConnected) {
                                        "Wrong insert connected"
                                    } else {
                                        // With both sensors calibrated, missing data is reported
                                        // before readiness, in the order motion, force, tracker,
                                        // and each gap is also logged as a warning with the side
                                        // and the field names.
                                        if (isCalibrated) {
                                            when {
                                                missingInsertMotionInformation.isNotEmpty() -> {
                                                    Timber.w("Missing ${side} insert motion information: $missingInsertMotionInformation")
                                                    "Missing insert motion information"
                                                }
                                                missingInsertForceInformation.isNotEmpty() -> {
                                                    Timber.w("Missing ${side} insert force information: $missingInsertForceInformation")
                                                    "Missing insert force information"
                                                }
                                                missingTrackerInformation.isNotEmpty() -> {
                                                    Timber.w("Missing ${side}  tracker information: $missingTrackerInformation")
                                                    "Missing tracker information"
                                                }
                                                // Example: Authorized, current firmware, a correct
                                                // insert in Good state and all lists empty gives
                                                // "Ready"; with PreparingUpdate instead,
                                                // isTrackerReady is false, so control falls through
                                                // to the insert-state check.
                                                isReadyToRecord -> {
                                                    "Ready"
                                                }
                                                // Any insertState other than Good, Unknown included,
                                                // gives this message.
                                                insertState != InsertState.Good -> {
                                                    "Bad insert state"
                                                }
                                                else -> {
                                                    "Unknown state"
                                                }
                                            }
                                        } else {
                                            // The uncalibrated path checks the magnetometer first,
                                            // then force; for example, magnetometer Calibrated and
                                            // force RequiresCalibration gives "Calibrate Force".
                                            when {
                                                calibrationState.magnetometer == CalibrationState.Calibrating -> {
                                                    "Calibrating Motion"
                                                }
                                                calibrationState.magnetometer != CalibrationState.Calibrated -> {
                                                    "Calibrate Motion"
                                                }
                                                calibrationState.force == CalibrationState.Calibrating -> {
                                                    "Calibrating Force"
                                                }
                                                calibrationState.force != CalibrationState.Calibrated -> {
                                                    "Calibrate Force"
                                                }
                                                calibrationState.gyro == CalibrationState.Calibrating -> {
                                                    "Calibrating gyro"
                                                }
                                                else -> {
                                                    "unknown calibration state"
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    "Connect insert"
                                }
                            }
                        } else {
                            // Without current firmware, Unknown means the version check hasn't
                            // finished and NeedsUpdate asks for an update.
                            when (firmwareStatus) {
                                FirmwareStatus.Unknown -> {
                                    "Checking Version"
                                }
                                is NeedsUpdate -> {
                                    "Update tracker"
                                }
                                is UpToDate -> {
                                    "Error"
                                }
                            }
                        }
                    }
                }
            }

            else -> "Pair Tracker"
        }
    }
}

/**
 * Only forceZeroPointOffset is set here; every other field takes CarvConfig's default.
 */
val defaultCarvConfig = CarvConfig(forceZeroPointOffset = 6400)
