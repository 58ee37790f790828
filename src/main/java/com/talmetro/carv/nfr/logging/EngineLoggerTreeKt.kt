/*
 * Maps Android Log priorities to the engine LogLevel; ASSERT and any unrecognised value fall back
 * to ERROR, so every Int gets a level.
 */
@file:JvmName("EngineLoggerTreeKt")

package com.talmetro.carv.nfr.logging

import android.util.Log

import com.talmetro.carv.proto.log.LogLevel

internal fun Int.toLogLevel(): LogLevel {
    return when (this) {
        Log.VERBOSE -> LogLevel.VERBOSE
        Log.DEBUG -> LogLevel.DEBUG
        Log.INFO -> LogLevel.INFO
        Log.WARN -> LogLevel.WARNING
        Log.ERROR -> LogLevel.ERROR
        Log.ASSERT -> LogLevel.ERROR
        else -> LogLevel.ERROR
    }
}
