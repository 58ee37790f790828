/*
 * Maps a Bluetooth status to a spoken app-feedback error action, or to null when nothing should be
 * said. READY yields null, and each of the other four statuses has its own error phrase.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.speech.SpeechEvents
import com.zenreria.rxredux.core.Action

internal class SpeakOnBleStateChange(private val prefs: AppPreferences) :
    (BluetoothStatus) -> Action? {

    override fun invoke(status: BluetoothStatus): Action? {
        // While simulated skiing is on, every status yields null, so no Bluetooth errors are
        // spoken. Because this when is used as an expression with no else branch, it has to cover
        // every BluetoothStatus value.
        return if (prefs.simulatedSkiing) null else when (status) {
            BluetoothStatus.READY -> null
            BluetoothStatus.BLUETOOTH_NOT_AVAILABLE -> SpeechEvents.Speak.SpeakAppFeedback("Error, bluetooth is unavailable")
            BluetoothStatus.LOCATION_PERMISSION_NOT_GRANTED -> SpeechEvents.Speak.SpeakAppFeedback("Error, location permission is not enabled.")
            BluetoothStatus.BLUETOOTH_NOT_ENABLED -> SpeechEvents.Speak.SpeakAppFeedback("Error, bluetooth is turned off.")
            BluetoothStatus.LOCATION_SERVICES_NOT_ENABLED -> SpeechEvents.Speak.SpeakAppFeedback("Error, Location Services are switched off.")
        }
    }

}
