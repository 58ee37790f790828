/*
 * Sensor periods for 1 Hz and 20 Hz, in microseconds and nanoseconds.
 */
@file:JvmName("PhoneSensorsKt")

package com.talmetro.carv.device.phone

const val HERTZ_1_IN_MICROSECONDS = 1_000_000

const val HERTZ_1_IN_NANOSECONDS = 1_000_000_000

const val HERTZ_20_IN_MICROSECONDS = 50_000

const val HERTZ_20_IN_NANOSECONDS = 50_000_000
