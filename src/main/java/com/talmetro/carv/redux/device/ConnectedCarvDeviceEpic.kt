/*
 * Wires the reactive handling of one connected tracker into three nested layers, each started by a
 * gate. whileConnected builds the connected layer once a TrackerConnected action arrives and tears
 * it down on TrackerDisconnected. Inside it, splitStatuses turns STATUSES batches into single
 * STATUS actions, and afterAuth starts the authorised layer on a good authenticator status. That
 * layer reads device details, and withCurrentFirmware starts the last layer once a FirmwareVersion
 * that needs no update is seen. Every layer is handed the same action and state streams, and a new
 * gate emission disposes and rebuilds everything below it.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.database.Database
import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.proto.ble.Code
import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.proto.ble.Source
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.HibernateTracker
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.ReprogrammeInsert
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.StepChange.ClickedForce
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.StepChange.ClickedMotion
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.StepChange.ClickedTracker
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.AUTHENTICATION
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.DATA
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.EMPTY
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.INSERT_INFORMATION
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.STATUS
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.STATUSES
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.FirmwareVersion
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ConnectedResult.TrackerConnected
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ConnectedResult.TrackerDisconnected
import com.talmetro.carv.redux.device.types.CarvDeviceResults.DBFSample
import com.talmetro.carv.redux.device.types.CarvDeviceResults.DataPacketSample
import com.talmetro.carv.redux.device.types.CarvDeviceResults.PacketForwarding.DisablePacketForwarding
import com.talmetro.carv.redux.device.types.CarvDeviceResults.PacketForwarding.EnablePacketForwarding
import com.talmetro.carv.redux.withLogging
import com.talmetro.carv.rust.TrackerManager
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.seconds
import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.redux.ofTypeSafe
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The controller captured here comes from the TrackerConnected action, so every child epic,
 * including both gated layers, talks to that one device until the next connection replaces it.
 */
fun connectedDeviceEpic(prefs : AppPreferences, user: User, database : Database) = whileConnected { controller ->
    buildEpic("${controller.side} connected device") {
        +performAuth(controller)
        +listenForPackets(controller, prefs)
        +splitStatuses(controller, prefs)
        +handleStatuses()
        +listenForRssi(controller)
        +alertOnError()
        +authorizedDeviceEpic(prefs, controller, user)
    }.withLogging("${controller.side} connectedDeviceEpic")
}

/**
 * Runs only inside connectedDeviceEpic, so these reads and listeners start after authentication
 * succeeds and stop when the tracker disconnects.
 */
fun authorizedDeviceEpic(prefs : AppPreferences, controller: CarvDeviceController, user : User) = afterAuth {
    buildEpic("${controller.side} authorised device") {
        +readFirmware(controller)
        +readHardware(controller)
        +readSerial(controller)
        +listenForBattery(controller)
        +syncClocks(controller)
        +withCurrentFirmwareEpic(prefs, controller, user)
    }.withLogging("${controller.side} authorizedDeviceEpic")
}

/**
 * These handlers are subscribed only after a FirmwareVersion action reports that no update is
 * needed, so device commands are never sent while an update is still due.
 */
fun withCurrentFirmwareEpic(prefs : AppPreferences, controller: CarvDeviceController, user : User) = withCurrentFirmware {
    buildEpic("${controller.side} with current firmware") {
        +zeroForceData(prefs, controller)
        +switchDataRate(controller)
        +identify(controller)
        +calibrate(controller)
        +uncalibrate(controller)
        +resetDevice(controller)
        +enableDataCollection(controller, prefs)
        +toggleRawDataCollection(controller)
        +hibernateTrackers(controller)
        +togglePacketForwarding(controller)
        +fixInsertConfig(controller)
        +reprogrammeInsert(controller)
        +fixInsertSide(user)
    }.withLogging("${controller.side} withCurrentFirmwareEpic")
}

// Runs the epic for each connected tracker until that tracker disconnects
fun whileConnected(getEpic : (CarvDeviceController) -> (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action>) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = epic { params ->
    val (actions, state) = params

    // Because switchMap is used below, a second TrackerConnected disposes the epic built for the
    // previous controller before starting one for the new controller.
    val connected = actions.ofTypeSafe<TrackerConnected>()

    // takeUntil below ends the per-connection epic at the first TrackerDisconnected action that
    // arrives after it started.
    val disconnect = actions.ofTypeSafe<TrackerDisconnected>()

    connected.switchMap { connection ->
        getEpic(connection.controller)(EpicParams(actions, state)).takeUntil(disconnect)
    }
}

// Starts the epic once the authenticator reports a good status
fun afterAuth(getEpic : () -> (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action>) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = epic { params ->
    val (actions, state) = params

    // These STATUS actions come from splitStatuses. Each matching one restarts the inner epic
    // through switchMap, so a repeated good authenticator status re-runs the one-shot reads in
    // authorizedDeviceEpic.
    actions.ofTypeSafe<CarvDeviceResults.Characteristics.Data.STATUS>()
        .filter{ it.status.source == Source.AUTHENTICATOR && it.status.code == Code.GOOD }
        .switchMap{ getEpic()(EpicParams(actions, state)) }
}

// Starts the epic once the firmware is known not to need an update
fun withCurrentFirmware(getEpic : () -> (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action>) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = epic { params ->
    val (actions, state) = params

    // A second qualifying FirmwareVersion also rebuilds the inner epic, so zeroForceData writes
    // the data rate again and the startWith in enableDataCollection fires again.
    actions.ofTypeSafe<FirmwareVersion>()
        .filter{ !it.version.needsUpdated() }
        .switchMap{ getEpic()(EpicParams(actions, state)) }
}

fun performAuth(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params
    
    actions.ofTypeSafe<AUTHENTICATION>().switchMap{
        // switchMap drops the response of an earlier authentication attempt once a newer
        // AUTHENTICATION result arrives.
        controller.performAuth(it.responseBytes)
    }
}

/**
 * The event-sampling preferences are read once, when this lambda runs, so a change only applies
 * after the epic is rebuilt by a new connection.
 */
fun listenForPackets(controller: CarvDeviceController, prefs : AppPreferences) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->

    controller.listenForData().let { packets ->

        val nonEmptyPackets = packets.filter { it !is EMPTY }

        // Without sampling, packets pass straight through. With sampling, a periodic packet-count
        // action is merged into the same output stream.
        if (prefs.eventSampling) {
            val eventSampleFrequencyMs = prefs.eventSampleFrequencyMs

            // EMPTY packets are left out of the forwarded stream but still counted here, so the
            // count covers all DATA and EMPTY traffic in each window.
            val windows = packets.filter { it is EMPTY || it is DATA }
                .window(eventSampleFrequencyMs.toLong(), TimeUnit.MILLISECONDS)
                .map { it.share() }

            // Each window turns into exactly one count when it closes. For example, with
            // eventSampleFrequencyMs = 500, sampleFrequencySeconds is 0.5, and a window that saw
            // 12 DATA or EMPTY packets gives packetCount = 12. A quiet window still emits a
            // sample, with a count of 0.
            val samples = windows.flatMapSingle { window ->
                window.count()
                    .map {
                        DataPacketSample(
                            controller.side,
                            timestampSeconds = seconds,
                            sampleFrequencySeconds = (eventSampleFrequencyMs / 1000f),
                            packetCount = it
                        )
                    }
            }

            nonEmptyPackets.cast(Action::class.java)
                .mergeWith(samples.cast(Action::class.java))
        } else {
            nonEmptyPackets.cast(Action::class.java)
        }
    }
}

/**
 * Each STATUSES batch is fanned out into one STATUS action per entry, tagged with this
 * controller's side. afterAuth listens for these STATUS actions.
 */
fun splitStatuses(controller : CarvDeviceController, prefs : AppPreferences) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = epic { params ->
    val (actions) = params

    // The batch is expanded on the computation scheduler, so the STATUS actions that follow are
    // emitted off the thread that delivered the batch.
    val statusEvents = actions.ofTypeSafe<STATUSES>()
        .observeOn(Schedulers.computation())
        .flatMap {
            it.statuses.all
                .map { status -> STATUS(controller.side, status) }
                .toObservable()
        }

    // With sampling on, only DATA_BUFFER_FULL statuses are counted per window. All statuses are
    // still emitted unchanged.
    if (prefs.eventSampling) {
        val eventSampleFrequencyMs = prefs.eventSampleFrequencyMs

        val windows = statusEvents
            .filter { it.status.code == Code.DATA_BUFFER_FULL }
            .window(eventSampleFrequencyMs.toLong(), TimeUnit.MILLISECONDS)
            .map { it.share() }

        // Gives one DBFSample per window. For example, with a 1000 ms window holding three
        // DATA_BUFFER_FULL statuses, the sample has count = 3 and sampleFrequencySeconds = 1.0.
        val samples = windows.flatMapSingle { window ->
            window.count()
                .map {
                    DBFSample(
                        controller.side,
                        timestampSeconds = seconds,
                        sampleFrequencySeconds = (eventSampleFrequencyMs / 1000f),
                        count = it
                    )
                }
        }

        statusEvents.cast(Action::class.java)
            .mergeWith(samples.cast(Action::class.java))
    } else {
        statusEvents.cast(Action::class.java)
    }
}

/**
 * The action stream is ignored, so the read is subscribed once each time the authorised layer
 * starts.
 */
fun readFirmware(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->
    controller.readFirmWareVersion().cast(Action::class.java)
}

fun readHardware(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->
    controller.readHardwareRevision().cast(Action::class.java)
}

fun readSerial(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->
    controller.readSerialNumber().cast(Action::class.java)
}

/**
 * Keeps the battery subscription open for as long as the authorised layer is alive.
 */
fun listenForBattery(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->
    controller.listenForBattery().cast(Action::class.java)
}

/**
 * Runs once each time the firmware-gated layer starts. It writes the data rate held in
 * preferences, not any rate set later through SetFrequency.
 */
fun zeroForceData(prefs : AppPreferences, controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->

    Timber.i("Zero force ${controller.side} device")

    controller.writeDataRateAndZeroForce(prefs.dataRate).cast(Action::class.java)
}

/**
 * switchMap drops a pending rate write when a newer SetFrequency action arrives, so only the
 * latest requested rate is followed.
 */
fun switchDataRate(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.SetFrequency>().switchMap{
        Timber.i("Switching data frequency to ${it.hertz}hz for ${controller.side} device")
        controller.setDataRate(it.hertz)
    }
}

fun syncClocks(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { _ ->
    controller.syncClocks().cast(Action::class.java)
}

/**
 * As with the other switchMap handlers, repeated Identify actions cancel the previous identify
 * call before starting a new one.
 */
fun identify(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.Identify>().switchMap {
        controller.identify()
    }
}

fun calibrate(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.Calibrate>().switchMap {
        // The when covers the three Calibrate subtypes. ZeroMotion maps to gyroscope calibration
        // and CalibrateMotion to the magnetometer.
        when(it){
            is CarvDeviceEvents.Calibrate.CalibrateMotion -> controller.calibrateMagnetometer()
            is CarvDeviceEvents.Calibrate.CalibrateForce -> controller.calibrateForce()
            is CarvDeviceEvents.Calibrate.ZeroMotion -> controller.calibrateGyroscope()
        }
    }
}
    
fun uncalibrate(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.UnCalibrate>().switchMap {
        // Each uncalibrate variant sends one clear-calibration command for the sensor it names.
        when(it){
            is CarvDeviceEvents.UnCalibrate.UncalibrateGyro -> controller.write(Command.CLEAR_GYROSCOPE_CALIBRATION)
            is CarvDeviceEvents.UnCalibrate.UncalibrateMagnometer -> controller.write(Command.CLEAR_MAGNETOMETER_CALIBRATION)
            is CarvDeviceEvents.UnCalibrate.UncalibrateForce -> controller.write(Command.CLEAR_FORCE_CALIBRATION)
        }
    }
}

fun resetDevice(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.Reset>().switchMap{controller.reset()}
}

/**
 * startWith sends an initial enable or disable, chosen by the simulatedSkiing preference, before
 * any DataCollection action arrives. Later actions then replace it through switchMap.
 */
fun enableDataCollection(
    controller: CarvDeviceController,
    prefs : AppPreferences
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<CarvDeviceEvents.DataCollection>()
        .startWith(CarvDeviceEvents.DataCollection.whenSimulatedSkiing(prefs.simulatedSkiing, controller.side))
        .switchMap {
            when(it){
                is CarvDeviceEvents.DataCollection.EnableDataCollection -> controller.enableDataCollection()
                is CarvDeviceEvents.DataCollection.DisableDataCollection -> controller.disableDataCollection()
            }
        }.cast(Action::class.java)
}

fun toggleRawDataCollection(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions, _) = params

    actions.ofTypeSafe<CarvDeviceEvents.RawDataCollection>()
        .flatMap {
            // flatMap is used here rather than switchMap, so a toggle that arrives while an
            // earlier command is still running does not cancel that command.
            when (it) {
                is CarvDeviceEvents.RawDataCollection.EnableRawDataCollection -> controller.enableRawDataCollection()
                is CarvDeviceEvents.RawDataCollection.DisableRawDataCollection -> controller.disableRawDataCollection()
            }
        }
}

fun hibernateTrackers(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<HibernateTracker>().switchMap{controller.hibernate()}
}

/**
 * Packet forwarding is switched off as soon as this epic subscribes. EnablePacketForwarding,
 * ClickedForce or ClickedMotion turn it on, and DisablePacketForwarding or ClickedTracker turn it
 * off. Every trigger uses flatMap, so earlier writes are not cancelled by later ones.
 */
fun togglePacketForwarding(controller: CarvDeviceController) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    val initialDisable = controller.toggleCarv(false)

    val enable = actions.ofTypeSafe<EnablePacketForwarding>()
        .flatMap { controller.toggleCarv(true) }

    val disable = actions.ofTypeSafe<DisablePacketForwarding>()
        .flatMap { controller.toggleCarv(false) }

    val forceOrMotion = actions.filter { it is ClickedForce || it is ClickedMotion }
        .flatMap { controller.toggleCarv(true) }

    val clickedTracker = actions.ofTypeSafe<ClickedTracker>()
        .flatMap { controller.toggleCarv(false) }

    initialDisable.cast(Action::class.java)
        .mergeWith(enable.cast(Action::class.java))
        .mergeWith(disable.cast(Action::class.java))
        .mergeWith(forceOrMotion.cast(Action::class.java))
        .mergeWith(clickedTracker.cast(Action::class.java))
}

fun fixInsertConfig(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = {
    Observable.never()
}

/**
 * Builds an insert info packet from the action's newSide, size, layout, version and serial, then
 * programmes it through this controller.
 */
fun reprogrammeInsert(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions) = params

    actions.ofTypeSafe<ReprogrammeInsert>()
        .flatMap {
            controller.programmeInsert(
                TrackerManager.infoPacket(
                    side = it.newSide,
                    size = it.size,
                    layout = it.layout,
                    version = it.version,
                    serial = it.serial
                )
            )
        }
}

/**
 * Reacts to INSERT_INFORMATION by asking the user engine whether the insert should be rewritten. A
 * non-null answer becomes a ReprogrammeInsert action, which reprogrammeInsert then handles.
 */
fun fixInsertSide(
    user: User
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (actions, _) = params

    actions.ofTypeSafe<INSERT_INFORMATION>().flatMap {
        // A null result from shouldRewrite means no change is needed, and the elvis branch emits
        // nothing for that insert.
        user.shouldRewrite(it.insert)
            ?.let { newInfo ->
                Timber.w("Engine says we should reprogramme insert \n\t\tfrom $it \n\t\tto $newInfo")
                // side keeps the side of the insert information received, while newSide and the
                // other fields come from the engine's answer, widened to Long for infoPacket.
                justObservable(
                    ReprogrammeInsert(
                        side = it.side,
                        newSide = newInfo.side,
                        size = newInfo.size.toLong(),
                        layout = newInfo.layout.toLong(),
                        version = newInfo.version.toLong(),
                        serial = newInfo.serial.toLong()
                    )
                )
            } ?: Observable.empty()
    }
}

fun handleStatuses() : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = {
    Observable.never()
}

/**
 * Polls signal strength only while the recordRssi setting is on.
 */
fun listenForRssi(
    controller: CarvDeviceController
) : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { params ->
    val (_, state) = params

    val recordRssi = state.map { it.settingsState.recordRssi }
        .distinctUntilChanged()

    recordRssi.switchMap {
        // distinctUntilChanged means unrelated state updates do not restart the timer. Switching
        // to false makes switchMap dispose the interval, which stops polling.
        when(it){
            // Asks for one RSSI reading per second. Because flatMapSingle does not wait, a reading
            // slower than a second can overlap the next one.
            true -> Observable.interval(1, TimeUnit.SECONDS).flatMapSingle { controller.getRssi() }
            false -> Observable.never()
        }
    }
}

fun alertOnError() : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = {
    Observable.never()
}
