/*
 * Extension functions that build a DfuUpdates stream for one side of a device, either from the
 * firmware returned by FirmwareManager.latest() or from a given zip path and version. Both create
 * the DFU notification channel first on Android O and later.
 */
package com.talmetro.carv.device.carv.dfu

import android.content.Context
import android.os.Build
import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.rust.FirmwareManager
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.io.File
import no.nordicsemi.android.dfu.DfuServiceInitiator
import timber.log.Timber

internal fun RxBleDevice.firmwareUpdate(context: Context, side: Side): Observable<CarvDeviceResults.DfuUpdates> {
    // Notification channels exist only from API 26, so older versions skip this call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DfuServiceInitiator.createDfuNotificationChannel(context)
    }

    val firmware = FirmwareManager.latest()
    val info = firmware.info()
    // The bootloader value is turned into a string, while app is passed as it is.
    val firmwareVersion = FirmwareVersion(info.bootloader.toString(), info.app)
    val path = firmware.path()
    // A missing file is only logged; the stream is still built and returned with this path.
    if (File(path).exists()) {
        Timber.d("Updating firmware from $path")
    } else {
        Timber.e("Firmware file not found at $path")
    }

    // Nothing starts until subscription, and each subscriber starts its own upload.
    return Observable.create(DfuUpdatesObservable(this, context, side, path, firmwareVersion))
}

/**
 * Updates the firmware of one side from the zip file at [path].
 */
internal fun RxBleDevice.firmwareUpdateFromPath(context: Context, side: Side, path: String, firmwareVersion: FirmwareVersion): Observable<CarvDeviceResults.DfuUpdates> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DfuServiceInitiator.createDfuNotificationChannel(context)
    }

    return Observable.create(DfuUpdatesObservable(this, context, side, path, firmwareVersion))
}
