// Stand-in for tressence's FormatterPriorityTree (library not served), written from this app's callers.
package fr.bipi.tressence.base

import fr.bipi.tressence.common.formatter.Formatter
import timber.log.Timber

/** A Timber tree that logs only from a priority up and formats lines with its formatter. */
abstract class FormatterPriorityTree(private val minPriority: Int) : Timber.Tree() {

    private val formatter: Formatter by lazy { getDefaultFormatter() }

    /** The formatter of this tree; by default the message unchanged. */
    open fun getDefaultFormatter(): Formatter = Formatter { _, _, message -> message }

    fun format(priority: Int, tag: String?, message: String): String =
        formatter.format(priority, tag, message)

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority
}
