/*
 * Forwards log calls to the engine Logger, stamping each with the current seconds value, mapping
 * its Android priority through toLogLevel and passing the formatted text.
 */
package com.talmetro.carv.nfr.logging

import android.util.Log

import com.talmetro.carv.rust.Logger
import com.talmetro.carv.utils.seconds

import fr.bipi.tressence.base.FormatterPriorityTree
import fr.bipi.tressence.common.formatter.Formatter

class EngineLoggerTree(private val logger: Logger, priority: Int = Log.VERBOSE) : FormatterPriorityTree(priority) {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val now = seconds

        val level = priority.toLogLevel()
        logger.logText(now, level, format(priority, tag, message))
    }

    override fun getDefaultFormatter(): Formatter {
        return Formatter { priority, tag, message ->
            val tid = Thread.currentThread().id
            // Pads short thread names on the left and cuts long ones, so the field is always six
            // characters, e.g. "main" becomes "  main".
            val tName = Thread.currentThread().name.padStart(6).take(6)
            "($tName:$tid): $message"
        }
    }
}
