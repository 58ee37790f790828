/*
 * Drives one side's tracker over an open RxBleConnection, pairing each operation with the
 * TrackerManager. Characteristic reads and command writes to the config characteristic each return
 * a stream of result actions. Failures are reported as error results rather than error signals.
 * Incoming data notifications go through tracker.newPacket and then wrapPacket. Clock sync keeps
 * its state in two fields shared by successive syncClocks calls, so two concurrent runs would
 * overwrite each other's values.
 */
package com.talmetro.carv.device.carv

import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.proto.ble.Packet
import com.talmetro.carv.proto.ble.PacketInfo
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.BleCharacteristicError
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.AUTHENTICATION
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.CHARGING_CURRENT
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.CONNECTION_PARAMETERS
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.DATA
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.EMPTY
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.FORCE_AD_OFFSETS
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.FORCE_TARE_OFFSETS
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.GYROSCOPE
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.INSERT_INFORMATION
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.MAGNETOMETER_CALIBRATION
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.NRF_FAULT
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.RAW_DATA
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.STATUSES
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.TEMPERATURE
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.TRACKER_NOT_SYNCED
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data.UNRECOGNIZED
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Collecting.DataCollectionDisabled
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Collecting.DataCollectionEnabled
import com.talmetro.carv.redux.device.types.CarvDeviceResults.DataRateSet
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Listening.StartedListeningForData
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Listening.StoppedListeningForData
import com.talmetro.carv.redux.device.types.CarvDeviceResults.RssiResult
import com.talmetro.carv.redux.device.types.CarvDeviceResults.RssiResult.RssiReading
import com.talmetro.carv.redux.device.types.CarvDeviceResults.TimestampSync
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ToggleCarvResult
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ToggleCarvResult.ToggleSendCarvError
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ToggleCarvResult.ToggledSendCarv
import com.talmetro.carv.redux.device.types.CarvDeviceResults.WriteDataResult
import com.talmetro.carv.rust.TrackerManager
import com.talmetro.carv.utils.seconds
import com.talmetro.carv.utils.justObservable
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.zenreria.rxredux.core.Dispatcher
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.merge
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.charset.Charset
import timber.log.Timber

const val NORMAL_DATA_RATE_HZ = 20

// Splits the string into a firmware version object
fun extractFirmwareVersion(it: String): FirmwareVersion {
    // Everything before the first ':' is the application version and the second part is the
    // bootloader. For example, "1.4.2:3" gives application "1.4.2" and bootloader "3", while
    // "1.4.2" with no colon gets bootloader "1". Parts after a second ':' are dropped.
    val components = it.split(':')
    val bootloader = if (components.count() > 1) components[1] else "1"
    val application = components[0]
    return FirmwareVersion(bootloader = bootloader, application = application)
}

// Convert a list of ints to a byte array
fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

/**
 * connect builds one of these per established connection; every result it produces is tagged with
 * side.
 */
class CarvDeviceController(
    val side: Side,
    private val device: RxBleDevice,
    private val connection: RxBleConnection,
    private val tracker: TrackerManager
) {
    val macAddress: String
    /**
     * Local time, in seconds, at which the current timestamp read was requested; it is set when
     * syncClocks is called, not when its stream is subscribed.
     */
    private var timestampCharacteristicRequestedAt = 0.0
    /**
     * Smallest request-to-response time seen in the current sync run; it is reported with
     * TimeSyncComplete and then reset to Double.MAX_VALUE.
     */
    private var lowestDelta = Double.MAX_VALUE

    init {
        Timber.v("Instantiating CarvDeviceController for $side ${device.macAddress}")
        macAddress = device.macAddress
    }

    /**
     * Reads the timestamp characteristic repeatedly and hands each reply to the tracker. While the
     * tracker is not synced, it emits TimeSyncing and calls itself from inside flatMap, so the
     * next read starts only after the previous reply. The run ends with one TimeSyncComplete, or
     * with TimeSyncError when a read fails.
     */
    fun syncClocks(): Observable<CarvDeviceResults> {
        timestampCharacteristicRequestedAt = seconds
        return connection.readCharacteristic(CarvCharacteristics.timestamp)
            .toObservable()
            .flatMap { bytes ->
                val now = seconds
                val deviceTime = timestampCharacteristicRequestedAt
                // Round trip of this read; for example, a request at 10.00 s answered at 10.08 s
                // gives 0.08.
                val delta = now - deviceTime
                if (delta < lowestDelta) lowestDelta = delta

                val result = tracker.insertTimestampBytes(deviceTime, now, bytes)

                // keep reading timestamps until the tracker reports it is synced
                return@flatMap if (!tracker.isSynced()) {
                    Observable.merge(
                        TimestampSync.TimeSyncing(side, timestampCharacteristicRequestedAt, result).justObservable(),
                        syncClocks()
                    )
                } else {
                    TimestampSync.TimeSyncComplete(side, timestampCharacteristicRequestedAt, lowestDelta, result)
                        .let {
                            // Reset only after the completion result has captured the minimum, so
                            // the next sync run starts measuring from scratch.
                            lowestDelta = Double.MAX_VALUE
                            Observable.just<CarvDeviceResults>(it)
                        }
                }
            }.onErrorReturn {
                // Each level of the recursion has its own handler, so a failed read ends with
                // TimeSyncError while results already emitted stay delivered.
                TimestampSync.TimeSyncError(side, device.macAddress, it)
            }.cast(CarvDeviceResults::class.java)
    }

    fun toggleCarv(send: Boolean): Observable<ToggleCarvResult> {
        // sendCarv runs on the computation scheduler and its return value is discarded; only
        // success or the thrown error is reported.
        return Observable.fromCallable { tracker.sendCarv(send) }
            .map<ToggleCarvResult> { it -> (ToggledSendCarv(side, send)) }
            .onErrorReturn { ToggleSendCarvError(side, it) }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Reports the signal strength with the local time, in seconds, at which it arrived.
     */
    fun getRssi(): Single<RssiResult> = connection.readRssi()
        .map<RssiResult> { RssiReading(side, seconds, it.toLong()) }
        .onErrorReturn { RssiResult.RssiError(side, it) }

    /**
     * The outer emission is the notification setup, and flatMap opens the stream of payloads. Each
     * payload is parsed by the tracker with its arrival time, then classified by wrapPacket. A
     * failure emits one BleCharacteristicError and then completes. share lets several subscribers
     * use one notification subscription.
     */
    fun listenForData(): Observable<CarvDeviceResults> = connection.setupNotification(
            CarvCharacteristics.data,
            NotificationSetupMode.QUICK_SETUP
        )
        .doOnNext {
            Timber.i("RXBLE connection setup for $side")
        }
        .flatMap { it }
        .map { tracker.newPacket(it, seconds) }
        .map { wrapPacket(it) }
        .onErrorReturn {
            BleCharacteristicError(side, device.macAddress, "Error listening for data", it)
        }
        .doOnSubscribe {
            // Placed before share, so Started and Stopped are dispatched once per shared
            // subscription, not once per subscriber.
            Dispatcher.dispatch(StartedListeningForData(side, device.macAddress))
        }
        .doOnComplete {
            Dispatcher.dispatch(StoppedListeningForData(side, device.macAddress, "Observable completed"))
        }
        .doOnDispose {
            // Fires when the last subscriber disposes the shared stream; doOnComplete covers the
            // end after an error or when notifications finish.
            Dispatcher.dispatch(StoppedListeningForData(side, device.macAddress, "Observable disposed"))
        }.share() // be wise with this, remember it will call .publish() once

    /**
     * Reads the battery level once, then follows notifications; the level is the first byte, taken
     * as a signed byte. A failed read becomes an error result and completes normally, so the
     * notifications are still set up afterwards.
     */
    fun listenForBattery(): Observable<CarvDeviceResults> = connection.readCharacteristic(CarvCharacteristics.battery)
        .toObservable()
        .map<CarvDeviceResults> { data -> Characteristics.Battery(side, ByteBuffer.wrap(data).get(0).toInt()) }
        .onErrorReturn { BleCharacteristicError(side, device.macAddress, "Error reading battery level", it) }
        .concatWith(connection.setupNotification(CarvCharacteristics.battery, NotificationSetupMode.QUICK_SETUP).flatMap { it }
            .map<CarvDeviceResults> { data -> Characteristics.Battery(side, ByteBuffer.wrap(data).get(0).toInt()) })
        .onErrorReturn {
            BleCharacteristicError(side, device.macAddress, "Error listening for battery updates", it)
        }

    fun readFirmWareVersion(): Observable<CarvDeviceResults> = connection.readCharacteristic(CarvCharacteristics.firmwareRevision)
        .map {
            String(it, Charset.forName("UTF-8"))
        }
        .map { extractFirmwareVersion(it) }
        .map<CarvDeviceResults> { Characteristics.FirmwareVersion(side, it) }
        .onErrorReturn {
            BleCharacteristicError(side, device.macAddress, "Error reading firmware version", it)
        }
        .toObservable()

    /**
     * Same shape as readFirmWareVersion: one read, decoded as UTF-8, with a read failure returned
     * as BleCharacteristicError.
     */
    fun readHardwareRevision(): Observable<CarvDeviceResults> = connection.readCharacteristic(CarvCharacteristics.hardwareRevision)
        .map { String(it, Charset.forName("UTF-8")) }
        .map<CarvDeviceResults> { Characteristics.HardwareVersion(side, it) }
        .onErrorReturn {
            BleCharacteristicError(side, device.macAddress, "Error reading hardware revision", it)
        }
        .toObservable()

    fun readSerialNumber(): Observable<CarvDeviceResults> = connection.readCharacteristic(CarvCharacteristics.serialNumber)
        .map { String(it, Charset.forName("UTF-8")) }
        .map<CarvDeviceResults> { Characteristics.SerialNumber(side, it) }
        .onErrorReturn {
            BleCharacteristicError(side, device.macAddress, "Error reading serial number revision", it)
        }
        .toObservable()

    fun setDataRate(hz: Int): Observable<CarvDeviceResults> {
        Timber.d("Setting data rate for $side to ${hz}hz")
        // The rate is sent as one byte after the command, so only its low 8 bits reach the
        // tracker; for example, 20 gives [SET_DATA_RATE, 20]. DataRateSet follows even after
        // WriteError, because write never signals an error.
        return write(Command.SET_DATA_RATE, byteArrayOfInts(hz))
            .cast(CarvDeviceResults::class.java)
            .concatWith(DataRateSet(side, hz).justObservable())
    }

    /**
     * merge subscribes both writes together, so their Writing, Wrote and DataRateSet results may
     * interleave.
     */
    fun writeDataRateAndZeroForce(hz: Int): Observable<CarvDeviceResults> =
        listOf(
            write(Command.SET_FORCE_ZERO_POINT, Force.WRITE_VALUE),
            setDataRate(hz)
        ).merge()

    fun performAuth(responseBytes: ByteArray) = write(Command.AUTHENTICATE, responseBytes)

    fun identify() = write(Command.IDENTIFY_DEVICE)

    /**
     * DataCollectionEnabled is emitted after the write result, whether the write succeeded or
     * failed.
     */
    fun enableDataCollection(): Observable<CarvDeviceResults> = write(Command.ENABLE_DATA_COLLECTION)
        .cast(CarvDeviceResults::class.java)
        .concatWith(DataCollectionEnabled(side).justObservable())

    fun disableDataCollection(): Observable<CarvDeviceResults> = write(Command.DISABLE_DATA_COLLECTION)
        .cast(CarvDeviceResults::class.java)
        .concatWith(DataCollectionDisabled(side).justObservable())

    /**
     * Like identify, each of these down to hibernate writes only its command byte, with no
     * payload.
     */
    fun enableRawDataCollection() = write(Command.ENABLE_RAW_DATA_COLLECTION)

    fun disableRawDataCollection() = write(Command.DISABLE_RAW_DATA_COLLECTION)

    fun calibrateForce() = write(Command.CALIBRATE_FORCE)

    fun calibrateGyroscope() = write(Command.CALIBRATE_GYROSCOPE)

    fun calibrateMagnetometer() = write(Command.CALIBRATE_MAGNETOMETER)

    fun reset() = write(Command.RESET_DEVICE)

    fun hibernate() = write(Command.SHUTDOWN_DEVICE)
    fun programmeInsert(data: ByteArray) = write(Command.SET_INSERT_INFORMATION, data)

    /**
     * Writes the command byte, followed by any payload, to the config characteristic. It reports
     * Writing, then Wrote or WriteError, and the returned stream never ends in an error.
     */
    fun write(command: Command, byteArray: ByteArray? = null): Observable<WriteDataResult> {
        val cmdArray = byteArrayOfInts(command.value)
        // A null byteArray sends the command byte alone; otherwise the payload is appended, so
        // [cmd] + [a, b] gives [cmd, a, b].
        val audioData = byteArray?.let { cmdArray + it } ?: cmdArray

        return connection.writeCharacteristic(CarvCharacteristics.config, audioData)
            .map<WriteDataResult> { WriteDataResult.Wrote(side, command) }
            .onErrorReturn { WriteDataResult.WriteError(side, command, it) }
            .toObservable()
            .startWith(WriteDataResult.Writing(side, command))
    }

    /**
     * Maps a parsed packet to the result for its payload kind, tagged with this side; carv data is
     * passed on as DATA only once the tracker reports it is synced.
     */
    fun wrapPacket(packetInfo: PacketInfo): CarvDeviceResults {

        return when (val data = packetInfo.packet?.data) {
            is Packet.Data.Statuses -> STATUSES(side, data.value)
            is Packet.Data.Carv -> {
                if (tracker.isSynced()) DATA(side, data.value)
                else TRACKER_NOT_SYNCED(side)
            }
            is Packet.Data.Auth -> AUTHENTICATION(side, data.value.array)
            is Packet.Data.Insert -> INSERT_INFORMATION(side, data.value, tracker)
            is Packet.Data.Calibration -> MAGNETOMETER_CALIBRATION(side, data.value)
            is Packet.Data.Temperature -> TEMPERATURE(side, data.value)
            is Packet.Data.RawCarv -> RAW_DATA(side, data.value)
            is Packet.Data.Charging -> CHARGING_CURRENT(side, data.value)
            is Packet.Data.Fault -> NRF_FAULT(side, data.value)
            is Packet.Data.Tare -> FORCE_TARE_OFFSETS(side, data.value)
            is Packet.Data.Ad -> FORCE_AD_OFFSETS(side, data.value)
            is Packet.Data.ConnectionParameters -> CONNECTION_PARAMETERS(side, data.value)
            is Packet.Data.Gyroscope -> GYROSCOPE(side, data.value)
            // A packet with no payload becomes EMPTY, and any payload kind not listed above
            // becomes UNRECOGNIZED.
            null -> EMPTY(side)
            else -> UNRECOGNIZED(side)
        }
    }
}
