/*
 * Builds a GATT callback that only logs each event name, prefixed with the connection number, so
 * that interleaved logs from several connections can be told apart. Each overridden callback
 * follows the same pattern and ignores all of its arguments, including status, so the log shows
 * that an event happened but not its outcome.
 */
@file:JvmName("BluetoothBreakerKt")

package com.talmetro.carv.device.carv

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import timber.log.Timber

/**
 * The object captures connection, so each callback keeps the number it was created with even as
 * BluetoothBreaker.attempt moves on.
 */
internal fun bluetoothGattCallback(connection: Int) = object : BluetoothGattCallback() {
    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        Timber.w("$connection onPhyUpdate")
    }

    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        Timber.w("$connection onPhyRead")
    }

    // Neither newState nor status is logged, so connects and disconnects look the same here.
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        Timber.w("$connection onConnectionStateChange")
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        Timber.w("$connection onServicesDiscovered")
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        Timber.w("$connection onCharacteristicRead")
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        Timber.w("$connection onCharacteristicWrite")
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        Timber.w("$connection onCharacteristicChanged")
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        Timber.w("$connection onDescriptorRead")
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        Timber.w("$connection onDescriptorWrite")
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        Timber.w("$connection onReliableWriteCompleted")
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        Timber.w("$connection onReadRemoteRssi")
    }

    // Only the event is logged; the negotiated mtu is discarded.
    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        Timber.w("$connection onMtuChanged")
    }

}
