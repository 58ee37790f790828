package com.talmetro.carv.device.carv

import android.content.Context
import android.os.ParcelUuid
import com.talmetro.carv.database.room.models.Device
import com.talmetro.carv.device.carv.dfu.firmwareUpdate
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Recovery
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ScanResult
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.zenreria.rxredux.core.Action
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber
import com.polidea.rxandroidble2.scan.ScanResult as BleScanResult

/**
 * RSSI is in dBm, so readings closer to zero than this are stronger.
 */
const val BASE_RSSI_THRESHOLD = -35

/**
 * The name every tracker advertises.
 */
private const val TRACKER_NAME = "⛷CARV"

private const val NEW_DEVICE_SCAN_TIMEOUT_SECONDS = 30
private const val RECOVERY_SCAN_TIMEOUT_SECONDS = 30

/**
 * A tracker stuck in its bootloader advertises the secure DFU service instead of its name.
 */
private val dfuServiceUuid = ParcelUuid(uuidFromShortCode16("FE59"))

/**
 * Finds trackers over BLE. Each scan stops at the first match and reports its progress as
 * ScanResult (or Recovery) actions; the epics connect to what is found.
 */
class CarvDeviceScanner(
    private val context: Context,
    private val rxBleClient: RxBleClient
) {
    private val scanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    /**
     * Pairing: the first tracker held next to the phone (stronger than BASE_RSSI_THRESHOLD) becomes
     * this side's tracker. Gives up after NEW_DEVICE_SCAN_TIMEOUT_SECONDS.
     */
    fun scanForNewDevice(side: Side, cancel: Observable<Unit>): Observable<Action> {
        val filter = ScanFilter.Builder().setDeviceName(TRACKER_NAME).build()
        return scan(side, ScanType.New, filter, cancel, NEW_DEVICE_SCAN_TIMEOUT_SECONDS) {
            it.rssi > BASE_RSSI_THRESHOLD
        }
    }

    /**
     * Looks for the saved tracker by its MAC address, at any distance, until it is found or the
     * scan is cancelled.
     */
    fun scanForSavedDevice(device: Device, cancel: Observable<Unit>): Observable<Action> {
        val filter = ScanFilter.Builder().setDeviceAddress(device.macAddress).build()
        return scan(Side.valueOf(device.side), ScanType.Known, filter, cancel, null) { true }
    }

    /**
     * Finds a tracker held next to the phone that is waiting in its bootloader and installs the
     * latest firmware on it.
     */
    fun recoverTracker(side: Side): Observable<Action> {
        val filter = ScanFilter.Builder().setServiceUuid(dfuServiceUuid).build()
        return rxBleClient.scanBleDevices(scanSettings, filter)
            .filter { it.rssi > BASE_RSSI_THRESHOLD }
            .firstOrError()
            .timeout(RECOVERY_SCAN_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .flatMapObservable { recover(side, it.bleDevice) }
            .onErrorReturn {
                when (it) {
                    is TimeoutException -> Recovery.RecoveryScanTimeout(side, RECOVERY_SCAN_TIMEOUT_SECONDS)
                    else -> ScanResult.ScanError(side, it)
                }
            }
            .startWith(Recovery.RequestedTrackerRecovery(side))
            .concatWith(Observable.just(Recovery.RecoveryStopped(side)))
    }

    private fun recover(side: Side, device: RxBleDevice): Observable<Action> {
        Timber.i("Recovering $side tracker ${device.macAddress}")
        return Observable.defer { device.firmwareUpdate(context, side) }
            .cast(Action::class.java)
            .startWith(Recovery.RecoveringTracker(side, device.macAddress))
            .onErrorReturn {
                Recovery.TrackerRecoveryError(side, device.macAddress, "Firmware update failed", it)
            }
    }

    /**
     * Emits Scanning, then FoundTracker, ScanTimeout, ScanError or ScanCancelled, then ScanStopped.
     * With no timeout the scan runs until a match or a cancel.
     */
    private fun scan(
        side: Side,
        type: ScanType,
        filter: ScanFilter,
        cancel: Observable<Unit>,
        timeoutSeconds: Int?,
        accept: (BleScanResult) -> Boolean
    ): Observable<Action> {
        val found = rxBleClient.scanBleDevices(scanSettings, filter)
            .filter { accept(it) }
            .firstOrError()
            .map<Action> { ScanResult.FoundTracker(side, it.bleDevice, it.rssi) }
        val result = (timeoutSeconds?.let { found.timeout(it.toLong(), TimeUnit.SECONDS) } ?: found)
            .toObservable()
            .onErrorReturn {
                when (it) {
                    is TimeoutException -> ScanResult.ScanTimeout(side, timeoutSeconds ?: 0)
                    else -> ScanResult.ScanError(side, it)
                }
            }
        val cancelled = cancel.take(1).map<Action> { ScanResult.ScanCancelled(side) }
        // Whichever comes first wins: a result stops listening for a cancel, a cancel stops the scan.
        return Observable.ambArray(result, cancelled)
            .startWith(ScanResult.Scanning(side, type, filter))
            .concatWith(Observable.just(ScanResult.ScanStopped(side, type)))
    }
}
