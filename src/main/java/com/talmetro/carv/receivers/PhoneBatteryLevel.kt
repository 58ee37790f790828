/*
 * Result that holds a battery percentage and the time it was read.
 */
package com.talmetro.carv.receivers

import com.zenreria.rxredux.core.Result

data class PhoneBatteryLevel(
    val time: Double,
    val level: Float
) : Result
