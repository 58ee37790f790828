/*
 * Reads the system's default text-to-speech rate from secure settings as a float multiplier.
 */
package com.talmetro.carv.provider.settings

import android.content.ContentResolver
import android.provider.Settings

class SecureSettingsProvider(private val contentResolver: ContentResolver) {

    val defaultSpeechRate: Float
        get() {
            return try {
                // The setting is stored in hundredths, so 150 becomes 1.5f.
                Settings.Secure.getInt(contentResolver, Settings.Secure.TTS_DEFAULT_RATE) / 100f
            } catch (e: Settings.SettingNotFoundException) {
                // If the setting is missing, the rate falls back to 1.0.
                1f
            }
        }
}
