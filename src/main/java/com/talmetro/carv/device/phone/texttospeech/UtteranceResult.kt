/*
 * Defines a closed set of event types for one spoken utterance, each tagged with its utterance id,
 * so a `when` over UtteranceResult can cover every case without an else branch.
 */
package com.talmetro.carv.device.phone.texttospeech

sealed class UtteranceResult {
    /**
     * Every subtype overrides this, so events can be grouped per utterance without casting.
     */
    abstract val utteranceId: String

    data class Start(override val utteranceId: String) : UtteranceResult()
    data class RangeStart(override val utteranceId: String, val start: Int, val end: Int, val frame: Int) : UtteranceResult()
    data class Stop(override val utteranceId: String, val interrupted: Boolean) : UtteranceResult()
    data class UtteranceDone(override val utteranceId: String) : UtteranceResult()
    /**
     * Either error field may be null independently.
     */
    data class UtteranceError(override val utteranceId: String, val errorCode: Int?, val errorString: String?) :
        UtteranceResult()

    data class BeginSynthesis(
        override val utteranceId: String,
        val sampleRateInHz: Int,
        val audioFormat: Int,
        val channelCount: Int
    ) : UtteranceResult()

    data class AudioAvailable(override val utteranceId: String, val audio: ByteArray?) : UtteranceResult()
}
