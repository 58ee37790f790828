/*
 * Holds the BLE adapter and scanner for ad hoc scanning, connecting and switching Bluetooth on and
 * off. Scan results collect in devices keyed by address, and each connect call logs its GATT
 * events under the next attempt number.
 */
package com.talmetro.carv.device.carv

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import timber.log.Timber

class BluetoothBreaker(
    val context: Context
) {
    val manager: BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter
    val scanner = adapter.bluetoothLeScanner

    /**
     * Keyed by address, so a device seen again replaces its earlier entry.
     */
    val devices = mutableMapOf<String, BluetoothDevice>()

    /**
     * Incremented on each connect call, so the first connection logs as 0, the next as 1, and so
     * on.
     */
    var attempt = 0

    fun startNewScan() {
        scanner.startScan(object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                result?.let { devices.put(it.device.address, it.device) }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                Timber.w("onBatchScanResults $results")
            }

            override fun onScanFailed(errorCode: Int) {
                Timber.e("onScanFailed $errorCode")
            }
        })
    }

    /**
     * autoConnect false asks for a direct connection; connectLE also forces LE transport, while
     * connect and connectMac leave the transport to the system.
     */
    fun connect(device: BluetoothDevice) = device
        .connectGatt(context, false, bluetoothGattCallback(attempt++))

    fun connectLE(device: BluetoothDevice) = device
        .connectGatt(context, false, bluetoothGattCallback(attempt++), BluetoothDevice.TRANSPORT_LE)

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address.
     */
    fun connectMac(mac: String) = adapter
        .getRemoteDevice(mac)
        .connectGatt(context, false, bluetoothGattCallback(attempt++))

    fun enableBle() {
        adapter.enable()
    }

    fun disableBle() {
        adapter.disable()
    }

    fun forceApplicationRegistrationFailedError() {
    }

    fun forceGatt133() {
    }

    fun forceMaxClientsReachederror() {
    }

}
