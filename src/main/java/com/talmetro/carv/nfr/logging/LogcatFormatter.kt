/*
 * Builds one logcat-style line per call: an ISO-8601 UTC timestamp, a symbol and letter for the
 * priority, the tag, the thread name and id, then the message and a newline.
 */
package com.talmetro.carv.nfr.logging

import android.util.Log

import fr.bipi.tressence.common.formatter.Formatter

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

object LogcatFormatter : Formatter {
    private val prioPrefixes = mapOf(
        Log.VERBOSE to "\uD83D\uDFEA V/",
        Log.DEBUG to "\uD83D\uDFE9 D/",
        Log.INFO to "\uD83D\uDFE6 I/",
        Log.WARN to "\uD83D\uDFE8 W/",
        Log.ERROR to "\uD83D\uDFE5 E/",
        Log.ASSERT to "\uD83D\uDFE5 WTF/"
    )

    override fun format(priority: Int, tag: String?, message: String): String {
        val now: String = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(System.currentTimeMillis()))
        // An unrecognised priority gets an empty prefix rather than failing, just as a null tag
        // becomes empty below.
        val priority = prioPrefixes[priority] ?: ""
        val tag = tag ?: ""
        val tid = Thread.currentThread().id
        val tName = Thread.currentThread().name.padStart(6).take(6)
        return "$now $priority $tag ($tName:$tid): $message \n"
    }
}
