/*
 * Pairs left and right tracker rates with a limit, and turns the under-limit flags into a warn
 * decision and a message.
 */
package com.talmetro.carv.redux.recording

data class DataRateStatus(
    val limit: Double,
    val leftFrequency: Double,
    val rightFrequency: Double,
    val leftUnder: Boolean,
    val rightUnder: Boolean,
    val leftReady: Boolean,
    val rightReady: Boolean
) {

    fun shouldWarn() = (leftReady && leftUnder) || (rightReady && rightUnder)

    /**
     * Ignores the ready flags, so a message can appear while shouldWarn is false.
     */
    fun friendlyString() = when {
        leftUnder && rightUnder -> "Warning, bad connection to trackers"
        leftUnder -> "Warning, bad connection to left tracker"
        rightUnder -> "Warning, bad connection to right tracker"
        else -> null
    }

}
