/*
 * Reduces the tracker state for both sides, the Bluetooth status and the data-rate warning from
 * each dispatched action. The left and right slots share one inner reducer. A filter keeps it from
 * seeing device actions meant for the other side. With logging on, it is also wrapped so that
 * changed properties are found by reflection and logged. The inner reducer maps each event or
 * result to a copy of the state. STATUS packets are split into per-field helpers keyed on their
 * (source, code) pair. Several failure paths go through maybeSetDisconnected, which keeps an
 * ongoing firmware update from being shown as Disconnected.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.proto.ble.Code
import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.proto.ble.Source
import com.talmetro.carv.proto.data.CarvConfig
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.device.types.CalibrationState
import com.talmetro.carv.redux.device.types.CalibrationStates
import com.talmetro.carv.redux.device.types.CalibrationStep
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.redux.device.types.CarvDevicesState
import com.talmetro.carv.redux.device.types.ConnectionState
import com.talmetro.carv.redux.device.types.FirmwareStatus
import com.talmetro.carv.redux.device.types.InsertState
import com.talmetro.carv.redux.device.types.defaultCarvConfig
import com.talmetro.carv.redux.recording.DataRateStatus
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.filter
import kotlin.math.roundToInt
import kotlin.reflect.full.memberProperties
import timber.log.Timber

/**
 * Every action goes through all four sub-reducers, and each field keeps its old value unless its
 * own sub-reducer matches. Each call of the returned lambda builds both side reducers again and
 * applies them. The logging flag and the labels "left" and "right" are passed to carvDeviceReducer
 * at that point.
 */
fun carvDevicesReducer(
    stateChangeLogging: Boolean
): (CarvDevicesState, Action) -> CarvDevicesState = { oldDevicesState, action ->
    oldDevicesState.copy(
        left = carvDeviceReducer(stateChangeLogging, "left").filterReducer(Side.Left)(oldDevicesState.left, action),
        right = carvDeviceReducer(stateChangeLogging, "right").filterReducer(Side.Right)(oldDevicesState.right, action),
        bluetoothStatus = reduceBluetoothState(oldDevicesState.bluetoothStatus, action),
        dataRateStatus = reduceDataRateState(oldDevicesState.dataRateStatus, action)
    )
}

// Only device actions for the given side reach the reducer; all other actions pass through
private fun ((CarvDeviceState, Action) -> CarvDeviceState).filterReducer(
    side: Side
): (CarvDeviceState, Action) -> CarvDeviceState =
    filter { if (it is CarvDeviceAction) it.side == side else true }

/**
 * A bad connection during recording stores the reported status. Starting a recording or a restored
 * connection clears it to null. StartRecording is matched as a type.
 * RestoredConnectionDuringRecording is matched by equality with that single value.
 */
private fun reduceDataRateState(oldDataRateStatus: DataRateStatus?, action: Action) : DataRateStatus? =
        when (action) {
            is RecordingResults.TrackerConnectionResults.BadConnectionDuringRecording -> action.status
            is RecordingResults.StartRecording,
            RecordingResults.TrackerConnectionResults.RestoredConnectionDuringRecording -> null
            else -> {
                // Any other action keeps the last warning, so it stays set until one of the two
                // clearing actions arrives.
                oldDataRateStatus
            }
    }

/**
 * BluetoothStatus values are themselves dispatched as actions, so a matching action replaces the
 * stored status as it is.
 */
private fun reduceBluetoothState(
    oldBluetoothStatus: BluetoothStatus,
    action: Action
) : BluetoothStatus {
    // Non-Bluetooth actions leave the status untouched.
    return when (action) {
        is BluetoothStatus -> action
        else -> oldBluetoothStatus
    }
}

/**
 * With logging off, the inner reducer is returned as it is and no reflection work is done. With
 * logging on, the wrapper runs the inner reducer first and then compares old and new states. The
 * label only tags the log line, so the two sides can be told apart.
 */
private fun carvDeviceReducer(stateChangeLogging: Boolean, label: String): (CarvDeviceState, Action) -> CarvDeviceState {
    return if (stateChangeLogging) {
        { oldState, action ->
            val newState = carvDeviceReducerInner(oldState, action)
            // Collect every changed, non-excluded property as (name, old value, new value)
            val changes = CarvDeviceState::class.memberProperties
                .mapNotNull { property ->
                    val newValue = property.get(newState)
                    // Both values are read through reflection from every declared property of
                    // CarvDeviceState.
                    val oldValue = property.get(oldState)
                    // Properties named in exclusions are never logged, even when they change.
                    // Other properties are compared with equals, so only a real change in value
                    // produces a line.
                    if (!exclusions.contains(property.name) && newValue != oldValue) {
                        // Each change becomes a line such as "rssi: -70 -> -65" after the join.
                        Triple(property.name, oldValue, newValue)
                    } else {
                        // Unchanged or excluded properties drop out through mapNotNull.
                        null
                    }
                }
                .joinToString(postfix = "\n") { (name, oldValue, newValue) -> "$name: $oldValue -> $newValue" }
            // joinToString still adds the "\n" postfix when the list is empty, which gives "\n".
            // That string is blank but not empty, so isNotBlank is what stops an empty log entry.
            if (changes.isNotBlank()) {
                // The action and the class's simple name go with the change text, so the log shows
                // which action caused which field changes.
                logStateChange(label, action, CarvDeviceState::class.simpleName, changes)
            }
            // The new state is returned whether or not anything was logged.
            newState
        }
    } else {
        // The same shared lambda is used for both sides. Only the filter built in
        // carvDevicesReducer sets them apart.
        carvDeviceReducerInner
    }
}

/**
 * Any action not matched here returns the same state instance, so the logging wrapper sees no
 * change. Battery is rescaled so that a raw 80 becomes 100: a reading of 60 gives 60 / 80.0 *
 * 100.0 = 75. A serial number that does not parse as an Int is stored as 0. Tracker disconnect
 * keeps isTrackerSavedInDB, rssi, dataRate and isStreamingData. A DFU error, completion
 * or abort returns to Authorized only while hasActiveConnection is true.
 */
private val carvDeviceReducerInner: (CarvDeviceState, Action) -> CarvDeviceState = { state, action ->
    when (action) {
        // Clicking a step changes the calibration step being shown
        is CarvDeviceEvents.StepChange.ClickedForce -> state.copy(calibrationStep = CalibrationStep.Force)
        is CarvDeviceEvents.StepChange.ClickedMotion -> state.copy(calibrationStep = CalibrationStep.Motion)
        is CarvDeviceEvents.StepChange.ClickedTracker -> state.copy(calibrationStep = CalibrationStep.Tracker)

        // Scanning for Tracker
        is CarvDeviceResults.ScanResult.FoundTracker -> state.copy(rxBleDevice = action.rxBleDevice)
        is CarvDeviceResults.ConnectedResult.TrackerConnecting -> state.copy(
            isTrackerSavedInDB = true,
            connectionState = ConnectionState.Connecting
        )
        is CarvDeviceResults.ConnectedResult.TrackerConnected -> state.copy(
            isTrackerSavedInDB = true,
            rxBleDevice = action.rxBleDevice,
            rxBleConnection = action.rxBleConnection,
            connectionState = ConnectionState.Authorizing
        )
        // Tracker saved to or removed from the database
        is CarvDeviceResults.SavedTrackerToDb -> state.copy(isTrackerSavedInDB = true)
        is CarvDeviceResults.RemovedTrackerFromDb -> state.copy(isTrackerSavedInDB = false)
        // Disconnected from the Tracker: reset the device state
        is CarvDeviceResults.ConnectedResult.TrackerDisconnected -> state.copy(
            calibrationStep = CalibrationStep.Tracker,
            insertSide = null,
            insertState = InsertState.Unknown,
            wrongInsertConnected = false,
            insertConnected = false,
            rxBleDevice = null,
            rxBleConnection = null,
            connectionState = maybeSetDisconnected(state),
            firmwareStatus = FirmwareStatus.Unknown,
            carv = defaultCarvConfig,
            calibrationState = CalibrationStates()
        )
        // Once we get a RSSI reading, save it too
        is CarvDeviceResults.RssiResult.RssiReading -> state.copy(rssi = action.rssi)
        is CarvDeviceResults.DataRateSet -> state.copy(dataRate = action.hz)
        is CarvDeviceResults.Characteristics.FirmwareVersion -> state.copy(
            firmwareStatus = when (action.version.needsUpdated()) {
                // Any result of needsUpdated other than true gives UpToDate. In both cases the
                // version is stored, and its application and bootloader parts are also copied into
                // carv.
                true -> FirmwareStatus.NeedsUpdate(action.version)
                else -> FirmwareStatus.UpToDate(action.version)
            },
            carv = state.carv.copy(
                trackerApplication = action.version.application,
                trackerBootloader = action.version.bootloader
            )
        )
        is CarvDeviceResults.Characteristics.HardwareVersion -> state.copy(
            carv = state.carv.copy(
                trackerVersion = action.trackerVersion
            )
        )
        is CarvDeviceResults.Characteristics.SerialNumber -> state.copy(
            carv = state.carv.copy(
                trackerSerial = action.serialNumber.toIntOrNull() ?: 0
            )
        )
        is CarvDeviceResults.ScanResult.Scanning -> state.copy(connectionState = ConnectionState.Scanning)
        is CarvDeviceResults.Characteristics.Data.AUTHENTICATION -> state.copy(connectionState = ConnectionState.Authorizing)
        is CarvDeviceResults.Characteristics.Battery -> state.copy(
            batteryLevel = (action.batteryLevel / 80.0 * 100.0).roundToInt()
        )
        is CarvDeviceResults.Characteristics.BleCharacteristicError -> state.copy(connectionState = maybeSetDisconnected(state))
        is CarvDeviceResults.ScanResult.ScanError -> state.copy(connectionState = maybeSetDisconnected(state))
        is CarvDeviceResults.ScanResult.ScanTimeout -> state.copy(connectionState = maybeSetDisconnected(state))
        is CarvDeviceResults.ScanResult.ScanCancelled -> state.copy(connectionState = maybeSetDisconnected(state))
        is CarvDeviceResults.LoadTrackerFromDB.GotSavedTracker -> state.copy(isTrackerSavedInDB = true)
        is CarvDeviceResults.LoadTrackerFromDB.NoSavedTracker -> state.copy(isTrackerSavedInDB = false)
        /* Recovery handling */
        is CarvDeviceResults.Recovery.RequestedTrackerRecovery -> state.copy(connectionState = ConnectionState.Recovering)
        is CarvDeviceResults.Recovery.RecoveryScanTimeout -> state.copy(connectionState = ConnectionState.Disconnected)
        is CarvDeviceResults.Recovery.TrackerRecoveryError -> state.copy(connectionState = ConnectionState.Disconnected)
        /* Writing data to Tracker */
        // Set the appropriate state depending on the command written and the write result
        is CarvDeviceResults.WriteDataResult -> {
            // Match on the command first
            when (action.command) {
                // Only a confirmed write sets the streaming flag. Writing and WriteError leave the
                // state as it was.
                Command.ENABLE_DATA_COLLECTION -> {
                    // The command is checked first and the result type second, so one
                    // WriteDataResult can mean different things for different commands.
                    when (action) {
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.copy(isStreamingData = true)
                        else -> state
                    }
                }
                // Streaming stops only after a confirmed write. A failed disable leaves
                // isStreamingData true.
                Command.DISABLE_DATA_COLLECTION -> {
                    when (action) {
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.copy(isStreamingData = false)
                        else -> state
                    }
                }
                // Writing and Wrote both mark force as Calibrating, so progress shows before the
                // tracker's STATUS reports completion. WriteError goes back to
                // RequiresCalibration. This inner when has no else, so it depends on Writing,
                // Wrote and WriteError covering every WriteDataResult.
                Command.CALIBRATE_FORCE -> {
                    state.copy(calibrationState = when (action) {
                        is CarvDeviceResults.WriteDataResult.Writing -> state.calibrationState.copy(force = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.calibrationState.copy(force = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.WriteError -> state.calibrationState.copy(force = CalibrationState.RequiresCalibration)
                    })
                }
                // Same three-way mapping as force, applied to the magnetometer field only.
                Command.CALIBRATE_MAGNETOMETER -> {
                    state.copy(calibrationState = when (action) {
                        is CarvDeviceResults.WriteDataResult.Writing -> state.calibrationState.copy(magnetometer = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.calibrationState.copy(magnetometer = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.WriteError -> state.calibrationState.copy(magnetometer = CalibrationState.RequiresCalibration)
                    })
                }
                // Same three-way mapping, applied to the gyro field only.
                Command.CALIBRATE_GYROSCOPE -> {
                    state.copy(calibrationState = when (action) {
                        is CarvDeviceResults.WriteDataResult.Writing -> state.calibrationState.copy(gyro = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.calibrationState.copy(gyro = CalibrationState.Calibrating)
                        is CarvDeviceResults.WriteDataResult.WriteError -> state.calibrationState.copy(gyro = CalibrationState.RequiresCalibration)
                    })
                }
                // A clear counts only once it is confirmed. Writing and WriteError keep the
                // current force calibration state.
                Command.CLEAR_FORCE_CALIBRATION -> {
                    when (action) {
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.copy(
                            calibrationState = state.calibrationState.copy(force = CalibrationState.RequiresCalibration)
                        )
                        else -> state
                    }
                }
                // Confirmed clear of the magnetometer calibration only; other results keep the
                // state.
                Command.CLEAR_MAGNETOMETER_CALIBRATION -> {
                    when (action) {
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.copy(
                            calibrationState = state.calibrationState.copy(magnetometer = CalibrationState.RequiresCalibration)
                        )
                        else -> state
                    }
                }
                // Confirmed clear of the gyro calibration only; other results keep the state.
                Command.CLEAR_GYROSCOPE_CALIBRATION -> {
                    when (action) {
                        is CarvDeviceResults.WriteDataResult.Wrote -> state.copy(
                            calibrationState = state.calibrationState.copy(gyro = CalibrationState.RequiresCalibration)
                        )
                        else -> state
                    }
                }
                else -> state
            }
        }
        /* Reading data from Tracker */
        is CarvDeviceResults.Characteristics.Data.INSERT_INFORMATION -> state.copy(
            wrongInsertConnected = action.side != Side.from(action.insert.side.value),
            insertSide = Side.from(action.insert.side.value),
            carv = state.carv.copy(
                side = action.insert.side,
                size = action.insert.size,
                insertLayout = action.insert.layout,
                insertVersion = action.insert.version,
                insertSerial = action.insert.serial,
                mapping = action.tracker.engineMapping()
            ),
            displayMapping = action.tracker.displayMapping()
        )
        is CarvDeviceResults.Characteristics.Data.MAGNETOMETER_CALIBRATION -> state.copy(
            carv = state.carv.copy(calibrationFitError = action.packet.error)
        )
        is CarvDeviceResults.Characteristics.Data.FORCE_TARE_OFFSETS -> state.copy(
            carv = state.carv.copy(tare = action.value.all)
        )
        is CarvDeviceResults.Characteristics.Data.FORCE_AD_OFFSETS -> state.copy(
            carv = state.carv.copy(adOffsets = action.value.all)
        )
        // DFU updates
        is CarvDeviceEvents.UpdateFirmware -> state.copy(connectionState = ConnectionState.PreparingUpdate)
        is CarvDeviceResults.DfuUpdates.OnDfuError -> state.copy(
            connectionState = if (state.hasActiveConnection) ConnectionState.Authorized else ConnectionState.Disconnected,
            dfuInProgress = false,
            insertState = InsertState.Unknown,
            calibrationState = CalibrationStates()
        )
        is CarvDeviceResults.DfuUpdates.OnDfuCompleted -> state.copy(
            connectionState = if (state.hasActiveConnection) ConnectionState.Authorized else ConnectionState.Disconnected,
            dfuInProgress = false
        )
        is CarvDeviceResults.DfuUpdates.OnDfuProcessStarting -> state.copy(dfuInProgress = true)
        is CarvDeviceResults.DfuUpdates.OnDfuAborted -> state.copy(
            connectionState = if (state.hasActiveConnection) ConnectionState.Authorized else ConnectionState.Disconnected,
            dfuInProgress = false
        )
        is CarvDeviceResults.DfuUpdates.OnDfuDeviceConnecting -> state.copy(connectionState = ConnectionState.PreparingUpdate)
        is CarvDeviceResults.DfuUpdates.OnDfuDeviceConnected -> state.copy(connectionState = ConnectionState.PreparingUpdate)
        is CarvDeviceResults.DfuUpdates.OnDfuProgressChanged -> state.copy(
            connectionState = ConnectionState.Updating(
                part = action.currentPart,
                totalParts = action.partsTotal,
                percentage = action.percent
            )
        )

        is CarvDeviceResults.Characteristics.Data.STATUS -> state.copy(
            calibrationStep = state.getCalibationStep(action),
            connectionState = state.getConnectionState(action),
            carv = state.getCarvConfig(action),
            insertSide = when {
                // An insert disconnect clears the side that was read from INSERT_INFORMATION. Any
                // other status keeps it.
                insertDisconnected(action) -> null
                else -> state.insertSide
            },
            insertState = state.getInsertState(action),
            insertConnected = state.getInsertConnected(action),
            wrongInsertConnected = when {
                // Without an insert there is no wrong insert, so the flag is reset to false.
                insertDisconnected(action) -> false
                else -> state.wrongInsertConnected
            },
            calibrationState = state.getCalibrationState(action),
            displayMapping = when {
                // The display mapping came from INSERT_INFORMATION, so it is dropped together with
                // the insert.
                insertDisconnected(action) -> null
                else -> state.displayMapping
            }
        )
        else -> state
    }
}

/**
 * Matches on the (source, code) pair, so a code only counts when it comes from the expected
 * source. For example, MOTION with GYROSCOPE_CALIBRATION_COMPLETED sets gyro to Calibrated and
 * leaves force and magnetometer as they were. The same code from any other source falls through to
 * else.
 */
private fun CarvDeviceState.getCalibrationState(action: CarvDeviceResults.Characteristics.Data.STATUS): CalibrationStates =
    when (action.status.source to action.status.code) {
        // Set calibration of force
        Source.FORCE to Code.FORCE_CALIBRATION_STARTED -> calibrationState.copy(force = CalibrationState.Calibrating)
        // Completion reported by the tracker moves force from Calibrating to Calibrated.
        Source.FORCE to Code.FORCE_CALIBRATION_COMPLETED -> calibrationState.copy(force = CalibrationState.Calibrated)
        // A failed force calibration brings back RequiresCalibration, the same state a WriteError
        // gives.
        Source.FORCE to Code.FORCE_CALIBRATION_FAILED -> calibrationState.copy(force = CalibrationState.RequiresCalibration)

        // Set calibration of magnetometer
        Source.MOTION to Code.MAGNETOMETER_CALIBRATION_STARTED -> calibrationState.copy(magnetometer = CalibrationState.Calibrating)
        // Magnetometer results come from the MOTION source, the same source as the gyroscope.
        Source.MOTION to Code.MAGNETOMETER_CALIBRATION_COMPLETED -> calibrationState.copy(magnetometer = CalibrationState.Calibrated)
        // A failed magnetometer calibration brings back RequiresCalibration.
        Source.MOTION to Code.MAGNETOMETER_CALIBRATION_FAILED -> calibrationState.copy(magnetometer = CalibrationState.RequiresCalibration)

        // Set calibration of gyroscope
        Source.MOTION to Code.GYROSCOPE_CALIBRATION_STARTED -> calibrationState.copy(gyro = CalibrationState.Calibrating)
        // Gyroscope completion is also reported under MOTION.
        Source.MOTION to Code.GYROSCOPE_CALIBRATION_COMPLETED -> calibrationState.copy(gyro = CalibrationState.Calibrated)
        // A failed gyroscope calibration brings back RequiresCalibration.
        Source.MOTION to Code.GYROSCOPE_CALIBRATION_FAILED -> calibrationState.copy(gyro = CalibrationState.RequiresCalibration)

        // Calibration loaded from the Tracker's storage
        Source.STORAGE to Code.FORCE_CALIBRATION_LOAD_COMPLETED -> calibrationState.copy(force = CalibrationState.Calibrated)
        // Calibration loaded from storage counts as Calibrated without passing through
        // Calibrating.
        Source.STORAGE to Code.MAGNETOMETER_CALIBRATION_LOAD_COMPLETED -> calibrationState.copy(magnetometer = CalibrationState.Calibrated)
        // Gyroscope calibration loaded from storage is also set straight to Calibrated.
        Source.STORAGE to Code.GYROSCOPE_CALIBRATION_LOAD_COMPLETED -> calibrationState.copy(gyro = CalibrationState.Calibrated)

        // When the insert is disconnected clear all the states
        Source.INSERT to Code.DISCONNECTED -> CalibrationStates()

        else -> calibrationState
    }

/**
 * Only an AUTHENTICATOR GOOD status moves the connection to Authorized. Every other status,
 * including other authenticator codes, keeps the current connection state.
 */
private fun CarvDeviceState.getConnectionState(action: CarvDeviceResults.Characteristics.Data.STATUS): ConnectionState =
    when (action.status.source to action.status.code) {
        // This is the step after Authorizing, which TrackerConnected or an AUTHENTICATION packet
        // set.
        Source.AUTHENTICATOR to Code.GOOD -> ConnectionState.Authorized
        else -> connectionState
    }

/**
 * On an insert disconnect, only the insert-derived fields and the mapping are cleared. Side
 * becomes UNRECOGNIZED(-1) and the numeric fields become 0. Tracker fields such as the serial and
 * firmware parts stay, and so do tare, AD offsets and the fit error.
 */
private fun CarvDeviceState.getCarvConfig(action: CarvDeviceResults.Characteristics.Data.STATUS): CarvConfig =
    when {
        // Uses the same disconnect test as the insertSide, wrongInsertConnected and displayMapping
        // fields.
        insertDisconnected(action) -> carv.copy(
            side = com.talmetro.carv.proto.data.Side.UNRECOGNIZED(-1),
            size = 0,
            insertLayout = 0,
            insertVersion = 0,
            insertSerial = 0,
            mapping = null
        )
        else -> carv
    }

/**
 * Only INSERT CONNECTED and DISCONNECTED change the flag. Other insert codes such as GOOD or BAD
 * keep whatever it was.
 */
private fun CarvDeviceState.getInsertConnected(action: CarvDeviceResults.Characteristics.Data.STATUS): Boolean =
    when (action.status.source to action.status.code) {
        // A disconnect clears the flag.
        Source.INSERT to Code.DISCONNECTED -> false
        // A connect sets the flag.
        Source.INSERT to Code.CONNECTED -> true
        else -> insertConnected
    }

/**
 * The insert state is derived only from INSERT statuses. Statuses from any other source keep the
 * current value.
 */
private fun CarvDeviceState.getInsertState(action: CarvDeviceResults.Characteristics.Data.STATUS): InsertState =
    when (action.status.source to action.status.code) {
        // A fresh connection is Unknown until the insert reports GOOD or BAD.
        Source.INSERT to Code.CONNECTED -> InsertState.Unknown
        // A disconnect resets the state to Unknown.
        Source.INSERT to Code.DISCONNECTED -> InsertState.Unknown
        // BAD sets the state to Bad.
        Source.INSERT to Code.BAD -> InsertState.Bad
        // GOOD sets the state to Good.
        Source.INSERT to Code.GOOD -> InsertState.Good
        // Initialisation also resets to Unknown, so a later GOOD or BAD is needed before the
        // insert shows as Good or Bad.
        Source.INSERT to Code.INITIALISED -> InsertState.Unknown
        // A failed initialisation keeps the previous insert state, the same as the else branch.
        Source.INSERT to Code.INITIALISATION_FAILED -> insertState
        else -> insertState
    }

// Leaving the force step when the insert is disconnected
private fun CarvDeviceState.getCalibationStep(action: CarvDeviceResults.Characteristics.Data.STATUS): CalibrationStep =
    when {
        // If the user is on the force step and the insert disconnects, the screen moves to Motion.
        // On the Tracker or Motion step, nothing changes.
        insertDisconnected(action) && calibrationStep == CalibrationStep.Force -> CalibrationStep.Motion
        else -> calibrationStep
    }

// Keeps the connection state while a firmware update is being prepared or in progress
private fun maybeSetDisconnected(carvDeviceState: CarvDeviceState): ConnectionState {
    // Called for tracker disconnect, BLE characteristic errors and scan error, timeout or cancel.
    // It is not called for recovery failures, which set Disconnected directly.
    val currentConnectionState = carvDeviceState.connectionState

    // Updating carries progress data and is checked by type, while PreparingUpdate is compared by
    // equality. So a scan timeout during Updating(part = 1, totalParts = 2, percentage = 40) keeps
    // that exact Updating value.
    return if ((currentConnectionState !is ConnectionState.Updating) && currentConnectionState != ConnectionState.PreparingUpdate) {
        // The log names both the tracker side and the insert side, which may be null.
        Timber.w("Set ${carvDeviceState.side}/${carvDeviceState.insertSide} connection state to disconnected")
        ConnectionState.Disconnected
    } else {
        // The log records which update state blocked the change to Disconnected.
        Timber.w("Not setting connection state to Disconnected as connectionState == ${currentConnectionState}")
        currentConnectionState
    }
}

/**
 * True only for the INSERT source with the DISCONNECTED code. getCalibrationState,
 * getInsertConnected and getInsertState match this same pair inline.
 */
private fun insertDisconnected(status: CarvDeviceResults.Characteristics.Data.STATUS): Boolean =
    status.status.source == Source.INSERT && status.status.code == Code.DISCONNECTED
