// Stand-in for tressence's Formatter (library not served), written from this app's callers.
package fr.bipi.tressence.common.formatter

/** Turns a log call into the line a tree writes. */
fun interface Formatter {
    fun format(priority: Int, tag: String?, message: String): String
}
