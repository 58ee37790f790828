// Stand-in for tressence's FileLoggerTree (library not served), written from this app's callers.
package fr.bipi.tressence.file

import android.util.Log
import fr.bipi.tressence.base.FormatterPriorityTree
import fr.bipi.tressence.common.formatter.Formatter
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Timber tree that appends each log line to a file in dirName. When the file reaches sizeLimit
 * bytes the handler rolls over, keeping at most fileLimit files.
 */
class FileLoggerTree private constructor(
    minPriority: Int,
    private val handler: FileHandler
) : FormatterPriorityTree(minPriority) {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val line = format(priority, tag, message) + (t?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        handler.publish(LogRecord(Level.INFO, line))
        handler.flush()
    }

    override fun getDefaultFormatter(): Formatter = Formatter { priority, tag, message ->
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        "$time ${priorityLetters[priority] ?: "?"}/${tag ?: ""}: $message"
    }

    class Builder {
        private var fileName = "log"
        private var dirName = ""
        private var fileLimit = 1
        private var sizeLimit = 1_000_000
        private var minPriority = Log.VERBOSE
        private var append = true

        fun withFileName(name: String) = apply { fileName = name }
        fun withDirName(name: String) = apply { dirName = name }
        fun withFileLimit(count: Int) = apply { fileLimit = count }
        fun withSizeLimit(bytes: Int) = apply { sizeLimit = bytes }
        fun withMinPriority(priority: Int) = apply { minPriority = priority }
        fun appendToFile(append: Boolean) = apply { this.append = append }

        fun build(): FileLoggerTree {
            File(dirName).mkdirs()
            val handler = FileHandler(File(dirName, fileName).path, sizeLimit, fileLimit, append)
            // Writes the line as it is, one per record.
            handler.level = Level.ALL
            handler.formatter = object : java.util.logging.Formatter() {
                override fun format(record: LogRecord): String = record.message + "\n"
            }
            return FileLoggerTree(minPriority, handler)
        }
    }

    private companion object {
        val priorityLetters = mapOf(
            Log.VERBOSE to "V", Log.DEBUG to "D", Log.INFO to "I",
            Log.WARN to "W", Log.ERROR to "E", Log.ASSERT to "A"
        )
    }
}
