package com.talmetro.carv.device.phone.texttospeech

/**
 * Who asked for an utterance: the engine's coaching feedback or the app itself.
 */
enum class SpeechSource {
    Engine, App
}
