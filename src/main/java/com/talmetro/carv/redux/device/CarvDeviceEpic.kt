/*
 * Per-side Bluetooth tracker lifecycle as a set of Redux epics that turn incoming device actions
 * into new actions. The chain runs from a saved-device lookup or a new scan, to a found tracker,
 * then a connection that lasts until a stop action arrives. Firmware updates, DFU abort and
 * tracker recovery hang off the same action stream. Most branches first read the latest device
 * state from the store and do nothing when the tracker is already ready. That way, repeated
 * requests do not start a second scan or connection.
 */
package com.talmetro.carv.redux.device

import android.content.Context
import com.jakewharton.rx.replayingShare
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.database.Database
import com.talmetro.carv.device.carv.CarvDeviceScanner
import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.device.carv.connect
import com.talmetro.carv.device.carv.dfu.firmwareUpdate
import com.talmetro.carv.device.carv.dfu.firmwareUpdateFromPath
import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.TrackerManager
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.utils.withLatestDevicesState
import com.talmetro.carv.utils.withLatestDeviceState
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic
import com.zenreria.rxredux.dsl.modifyEpicParams
import io.reactivex.Observable
import timber.log.Timber

// Only lets through the actions that belong to the given side
private fun ((EpicParams<CarvDeviceAction, AppState>) -> Observable<Action>).filterSide(
        side: Side
): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        modifyEpicParams { filter { it.side == side }.share() }

/**
 * Merges all sub-epics into one epic, then filters the action stream by `side`, so every sub-epic
 * only sees actions whose side matches. The filtered stream is shared, so the sub-epics subscribe
 * to one filtered source rather than filtering separately. Building this once per `Side` gives
 * each side its own independent pipelines.
 */
fun carvDeviceEpic(
        database: Database,
        carvDeviceScanner: CarvDeviceScanner,
        prefs: AppPreferences,
        tracker: TrackerManager,
        context: Context,
        user: User,
        side: Side
): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        buildEpic<CarvDeviceAction, AppState>("carv device") {
            withEpic(loadDeviceFromDatabase(database))
            withEpic(scanForNewDevice(carvDeviceScanner))
            withEpic(scanForSavedDevice(carvDeviceScanner))
            withEpic(unpair(database))
            withEpic(connectToDevice(database, tracker))
            withEpic(updateFirmware(context))
            withEpic(updateFirmwareFromPath(context))
            withEpic(abortDfu())
            withEpic(recoverTracker(context, carvDeviceScanner))
            withEpic(connectedDeviceEpic(prefs, user, database))
        }.filterSide(side)


/**
 * Starts a database lookup for each ConnectToSaved event unless that side's tracker is already
 * ready. Because of switchMap, a newer ConnectToSaved drops the lookup of the previous one.
 */
fun loadDeviceFromDatabase(database: Database): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            actions.filter { it is CarvDeviceEvents.ConnectToSaved }
                    .cast(CarvDeviceEvents.ConnectToSaved::class.java)
                    .withLatestDeviceState(state)
                    .switchMap { (event, deviceState) ->
                        if (!deviceState.isTrackerReady) {
                            // Whatever actions the database load emits go straight back into the
                            // store; scanForSavedDevice reacts to GotSavedTracker results.
                            database.loadDevice(event.side)
                        } else {
                            Timber.i("${event.side} already connected. Not loading from DB")
                            Observable.empty()
                        }
                    }
        }


/**
 * Handles ScanAndConnect by scanning for an unknown device of that side, unless the tracker is
 * already ready.
 */
fun scanForNewDevice(carvDeviceScanner: CarvDeviceScanner): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            val cancelScan = actions.filter { it is CarvDeviceEvents.CancelScan }
                    .cast(CarvDeviceEvents.CancelScan::class.java)
                    .filter { it.scantype == ScanType.New }
                    .map { Unit }
            // `cancelScan` is handed to the scanner as a stop signal and only fires for CancelScan
            // with ScanType.New, so cancelling a known-device scan does not stop this one. A
            // second ScanAndConnect replaces the running scan through switchMap.
            actions.filter { it is CarvDeviceEvents.ScanAndConnect }
                    .cast(CarvDeviceEvents.ScanAndConnect::class.java)
                    .withLatestDeviceState(state)
                    .switchMap { (connect, deviceState) ->
                        if (!deviceState.isTrackerReady) {
                            Timber.i("Scanning for new ${connect.side} device")
                            carvDeviceScanner
                                    .scanForNewDevice(connect.side, cancelScan)
                        } else {
                            Timber.i("${connect.side} already connected. Not scanning for new device")
                            Observable.empty()
                        }
                    }
        }


/**
 * Scans for the specific device returned by a successful database load (GotSavedTracker), skipping
 * when the tracker is already ready.
 */
fun scanForSavedDevice(carvDeviceScanner: CarvDeviceScanner): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            val loadedSuccess = actions.filter { it is CarvDeviceResults.LoadTrackerFromDB.GotSavedTracker }
                    .cast(CarvDeviceResults.LoadTrackerFromDB.GotSavedTracker::class.java)
            // Either a CancelScan of ScanType.Known or an Unpair stops the saved-device scan; both
            // are mapped to Unit so the scanner sees one signal type.
            val cancel = actions.filter { it is CarvDeviceEvents.CancelScan }
                    .cast(CarvDeviceEvents.CancelScan::class.java)
                    .filter { it.scantype == ScanType.Known }
                    .map { Unit }
                    .mergeWith(actions.filter { it is CarvDeviceEvents.Unpair }
                            .cast(CarvDeviceEvents.Unpair::class.java)
                            .map { Unit })
            loadedSuccess
                    .withLatestDeviceState(state)
                    .switchMap { (deviceFromDb, deviceState) ->
                        if (!deviceState.isTrackerReady) {
                            Timber.i("Scanning for saved ${deviceFromDb.side} device")
                            carvDeviceScanner.scanForSavedDevice(deviceFromDb.device, cancel)
                        } else {
                            Timber.i("${deviceFromDb.side} already connected. Not scanning for saved device")
                            Observable.empty()
                        }
                    }
        }


/**
 * Connects to each found tracker and reconnects after a firmware update. replayingShare keeps the
 * latest FoundTracker cached. Each OnDfuCompleted maps back to that cached tracker, so completing
 * DFU re-runs the connect path without a new scan. A newer FoundTracker replaces the DFU listener
 * of the older one.
 */
fun connectToDevice(database: Database, tracker: TrackerManager): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            actions.filter { it is CarvDeviceResults.ScanResult.FoundTracker }
                    .cast(CarvDeviceResults.ScanResult.FoundTracker::class.java)
                    .replayingShare()
                    .switchMap { found ->
                        actions.filter { it is CarvDeviceResults.DfuUpdates.OnDfuCompleted }
                                .cast(CarvDeviceResults.DfuUpdates.OnDfuCompleted::class.java)
                                .map { found }
                                .startWith(found)
                    }
                    .doOnNext { // Update device mac address in db
                        // The MAC write is subscribed on its own and not awaited, so connecting
                        // proceeds regardless of when or whether the database write finishes. It
                        // also runs again after every OnDfuCompleted, not only on the first find.
                        database.replaceDevice(it.side, it.rxBleDevice.macAddress).subscribe()
                    }
                    .withLatestState(state)
                    .switchMap { (carvDeviceResult, appState) ->
                        if (appState.carvDevicesState.getSide(carvDeviceResult.side).isTrackerReady) {
                            Timber.i("${carvDeviceResult.side} already connected. Not connecting")
                            Observable.empty()
                        } else {
                            Timber.i("${carvDeviceResult.side} not connected. Connecting")
                            // The connection keeps running until the stop stream fires. It is also
                            // dropped by switchMap when another FoundTracker or OnDfuCompleted
                            // arrives for this side.
                            carvDeviceResult.rxBleDevice.connect(
                                    carvDeviceResult.side,
                                    actions.shouldStopListeningToTrackerEvents(),
                                    tracker,
                                    appState.settingsState.devMode
                            )
                        }
                    }
        }

/**
 * Builds the stop signal for a live connection from the action stream itself. share makes every
 * subscriber use a single upstream subscription, and late subscribers only see stop actions
 * emitted after they subscribe.
 */
fun Observable<CarvDeviceAction>.shouldStopListeningToTrackerEvents(): Observable<out Action> =
        filter {
            // Disconnect, the start of a DFU process and Unpair always stop listening. A Wrote
            // result stops it only when the written command is SHUTDOWN_DEVICE; for example, any
            // other command's Wrote result passes through as false.
            when (it) {
                is CarvDeviceEvents.Disconnect,
                is CarvDeviceResults.DfuUpdates.OnDfuProcessStarting,
                is CarvDeviceEvents.Unpair -> true
                is CarvDeviceResults.WriteDataResult.Wrote -> it.command == Command.SHUTDOWN_DEVICE
                else -> false
            }
        }
                .doOnNext { Timber.v("Should stop listening to tracker events: $it") }
                .share()


/**
 * Deletes the stored device for each Unpair. flatMap lets every delete run to completion even if
 * another Unpair arrives meanwhile.
 */
fun unpair(database: Database): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, _) ->
            actions.filter { it is CarvDeviceEvents.Unpair }
                    .cast(CarvDeviceEvents.Unpair::class.java)
                    .flatMap { database.deleteDevice(it.side) }
        }


/**
 * Starts a firmware update on the device currently held in state for that side. switchMap means a
 * new UpdateFirmware event disposes the previous update stream.
 */
fun updateFirmware(context: Context): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            actions.filter { it is CarvDeviceEvents.UpdateFirmware }
                    .cast(CarvDeviceEvents.UpdateFirmware::class.java)
                    .withLatestDeviceState(state)
                    .switchMap { (fw, stateForSide) ->
                        Timber.i("Updating firmware for ${stateForSide.rxBleDevice?.macAddress}")
                        // When state holds no rxBleDevice for the side, nothing happens and no
                        // action is emitted; the log line above then prints null for the MAC.
                        stateForSide.rxBleDevice?.firmwareUpdate(context, fw.side)
                                ?: Observable.empty()
                    }
        }


/**
 * Same as updateFirmware, but the firmware comes from the event's file path and carries the
 * event's firmware version.
 */
fun updateFirmwareFromPath(context: Context): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            actions.filter { it is CarvDeviceEvents.UpdateFirmwareFromPath }
                    .cast(CarvDeviceEvents.UpdateFirmwareFromPath::class.java)
                    .withLatestDeviceState(state)
                    .switchMap { (fw, stateForSide) ->
                        Timber.i("Updating firmware from path ${fw.path} for ${stateForSide.rxBleDevice?.macAddress}")
                        // With no device in state, the request is silently dropped as an empty
                        // stream.
                        stateForSide.rxBleDevice?.firmwareUpdateFromPath(context, fw.side, fw.path, fw.firmwareVersion)
                                ?: Observable.empty()
                    }
        }


/**
 * Listens for CancelFirmwareUpdate only after a DFU service has started, and holds the controller
 * from the most recent OnDfuServiceStarted. Cancels therefore act on the latest DFU, and one sent
 * before any service start is ignored. The epic never emits actions; ignoreElements turns it into
 * a pure side effect.
 */
fun abortDfu(): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, _) ->
            actions.filter { it is CarvDeviceResults.DfuUpdates.OnDfuServiceStarted }
                    .cast(CarvDeviceResults.DfuUpdates.OnDfuServiceStarted::class.java)
                    .switchMap { (side, mac, dfuController) ->
                        actions.filter { it is CarvDeviceEvents.CancelFirmwareUpdate }
                                .cast(CarvDeviceEvents.CancelFirmwareUpdate::class.java)
                                .doOnNext {
                                    // Guards against calling abort on a controller that is already
                                    // aborted, for example when the user cancels twice.
                                    if (!dfuController.isAborted) {
                                        Timber.w("Aborting DFU for $side $mac")
                                        dfuController.abort()
                                    } else {
                                        Timber.w("Tried to abort, but dfuController is already aborted")
                                    }
                                }
                                .ignoreElements()
                                .toObservable<Action>()
                    }
        }


/**
 * Handles RecoverTracker by asking the scanner to recover the tracker for that side when Bluetooth
 * is ready. switchMap drops an earlier recovery when a new request arrives.
 */
fun recoverTracker(context: Context, carvDeviceScanner: CarvDeviceScanner): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> =
        epic { (actions, state) ->
            actions.filter { it is CarvDeviceEvents.RecoverTracker }
                    .cast(CarvDeviceEvents.RecoverTracker::class.java)
                    .withLatestDevicesState(state)
                    .switchMap { (event, devicesState) ->
                        val bluetoothStatus = devicesState.bluetoothStatus
                        // Only the READY status lets recovery start; every other status falls
                        // through to a user message.
                        if (bluetoothStatus == BluetoothStatus.READY) {
                            carvDeviceScanner.recoverTracker(event.side)
                        } else {
                            // Emits a single ShowSnackbar whose text comes from the current
                            // Bluetooth status, telling the user why recovery did not start.
                            ShowSnackbar(context.getString(bluetoothStatus.toFriendlyStringId())).justObservable()
                        }
                    }
        }
