/*
 * Turns one firmware upload through the Nordic DFU library into an RxJava stream of DfuUpdates
 * events for one side. On subscribe it starts DfuService with the zip at path, emits a started
 * event carrying the controller, then registers a Listener that forwards each library callback as
 * an event tagged with side. Completion, error and abort each emit a final event and then complete
 * the stream. Disposing the subscription unregisters the listener.
 */
package com.talmetro.carv.device.carv.dfu

import android.content.Context
import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import timber.log.Timber

internal class DfuUpdatesObservable(
        val rxBleDevice: RxBleDevice,
        val context: Context,
        val side: Side,
        val path: String,
        val firmwareVersion: FirmwareVersion
) : ObservableOnSubscribe<CarvDeviceResults.DfuUpdates> {
    /**
     * Each subscription starts a separate DFU run, since the service is started here rather than
     * when the object is built.
     */
    override fun subscribe(emitter: ObservableEmitter<CarvDeviceResults.DfuUpdates>) {
        val listener = Listener(emitter, side, firmwareVersion)

        Timber.d("Starting DfuService for $side. connected: ${rxBleDevice.connectionState}")

        // The device is addressed by MAC address, and start launches DfuService and returns a
        // controller that can pause, resume or abort the run.
        val dfuController = DfuServiceInitiator(rxBleDevice.macAddress)
                .setDeviceName(rxBleDevice.name)
                .setKeepBond(true)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setZip(path)
                .start(context, DfuService::class.java)

        // Called directly, so subscribers get the controller as this stream's first event, before
        // any progress callback can reach the listener.
        listener.onDfuServiceStarted(rxBleDevice.macAddress, dfuController)

        Timber.d("Registering DFU progress listener for ${listener.side} ${rxBleDevice.macAddress}")

        DfuServiceListenerHelper.registerProgressListener(context, listener)

        // This action runs on dispose, and also when a terminal callback calls onComplete, because
        // the create emitter disposes its resource on completion.
        emitter.setDisposable(Disposables.fromAction {
            Timber.d("Unregistering DFU progress listener for ${listener.side} ${rxBleDevice.macAddress}")
            DfuServiceListenerHelper.unregisterProgressListener(context, listener)
        })
    }

    /**
     * Adapts the library's progress callbacks to DfuUpdates events, stamping each with side;
     * firmwareVersion is used only in the completed event.
     */
    class Listener(
            val observer: ObservableEmitter<CarvDeviceResults.DfuUpdates>,
            val side: Side,
            val firmwareVersion: FirmwareVersion
    ) : DfuProgressListenerAdapter() {

        /**
         * Not a library callback: subscribe calls it once, right after the service is started.
         */
        fun onDfuServiceStarted(deviceAddress: String, dfuController: DfuServiceController) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuServiceStarted(side, deviceAddress, dfuController))
        }

        /**
         * currentPart of partsTotal says which image of the zip is uploading, for example 1 of 2,
         * while percent is the progress reported by the library.
         */
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuProgressChanged(side, deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal))
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuDeviceDisconnecting(side, deviceAddress))
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuDeviceDisconnected(side, deviceAddress))
        }

        override fun onDeviceConnected(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuDeviceConnected(side, deviceAddress))
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuProcessStarting(side, deviceAddress))
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnEnablingDfuMode(side, deviceAddress))
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuFirmwareValidating(side, deviceAddress))
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuProcessStarted(side, deviceAddress))
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuDeviceConnecting(side, deviceAddress))
        }

        /**
         * The completed event carries the firmware version being installed; onComplete then ends
         * the stream and removes the listener.
         */
        override fun onDfuCompleted(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuCompleted(side, deviceAddress, firmwareVersion))
            observer.onComplete()
        }

        /**
         * Failure arrives as an ordinary OnDfuError event followed by onComplete, never onError,
         * so subscribers must check for this event to detect it.
         */
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuError(side, deviceAddress, error, errorType, message))
            observer.onComplete()
        }

        /**
         * Abort also ends the stream normally after its event.
         */
        override fun onDfuAborted(deviceAddress: String) {
            observer.onNext(CarvDeviceResults.DfuUpdates.OnDfuAborted(side, deviceAddress))
            observer.onComplete()
        }
    }
}
