/*
 * Broadcast receiver that logs every intent it gets and, for a Bluetooth device named exactly
 * ⛷CARV, cancels the bond process and the pending pairing input through reflection.
 */
package com.talmetro.carv.device.carv

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class BlePairingDialogDismisser : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val device: BluetoothDevice? =
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

        Timber.d("BlePairingDialogDismisser on ${intent.action}: Name ${device?.name} Value ${device?.address} Bond state ${device?.bondState} ${intent.action}")
        if(device != null && device.name == "⛷CARV") {
            Timber.d("BlePairingDialogDismisser: Bond cancelled ${cancelBond(device)}")
        }
    }

    /**
     * Calls both methods by name on the runtime class and returns the second call's result, or
     * false if either lookup or call throws.
     */
    private fun cancelBond(device: BluetoothDevice): Boolean {
        try {
            device::class.java.getMethod("cancelBondProcess").invoke(device) as Boolean
            return device::class.java.getMethod("cancelPairingUserInput").invoke(device) as Boolean
        } catch(e: Exception) {
            Timber.e("BlePairingDialogDismisser: Cancel bond failed. ${e.message}")
        }
        return false
    }
}
