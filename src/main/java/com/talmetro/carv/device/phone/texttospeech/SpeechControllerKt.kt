/*
 * Turns AudioManager focus integers into their constant names for log messages.
 */
@file:JvmName("SpeechControllerKt")

package com.talmetro.carv.device.phone.texttospeech

import android.media.AudioManager

/**
 * Only failure and delay are named; any other value, including a granted result, becomes
 * "Unknown".
 */
fun Int.toFriendlyAudioFocusResultString() = when (this){
    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> "AUDIOFOCUS_REQUEST_FAILED"
    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> "AUDIOFOCUS_REQUEST_DELAYED"
    else -> "Unknown"
}

/**
 * Four focus changes are named; others, such as a transient loss, log as "Unknown".
 */
fun Int.toFriendlyAudioFocusString() = when (this){
    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> "AUDIOFOCUS_GAIN_TRANSIENT"
    AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
    AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
    else -> "Unknown"
}
