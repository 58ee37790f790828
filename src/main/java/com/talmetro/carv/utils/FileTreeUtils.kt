/*
 * Reports the size of a file, or of every regular file beneath a directory, as readable text.
 * getFileSize walks directories breadth-first from a queue and maps each file path to its length
 * in bytes, in the order found. getFriendlyFileSizeString sums those lengths and lists each entry
 * by its path relative to the starting file.
 */
package com.talmetro.carv.utils

import android.content.Context
import android.text.format.Formatter
import java.io.File
import java.util.LinkedList
import timber.log.Timber

fun getFriendlyFileSizeString(context: Context, path: String): String {
    val fileOrDirectory = File(path)
    return getFriendlyFileSizeString(context, fileOrDirectory)
}

fun getFriendlyFileSizeString(context: Context, file: File): String {
    val fileSizes = getFileSize(file).toList()
    val totalSize = fileSizes.map { it.second }.sum()
    return fileSizes.joinToString(
        prefix = "Total size: ${Formatter.formatShortFileSize(context, totalSize)}\n\t",
        separator = "\n\t",
        postfix = ""
    ) { pair ->
        "${Formatter.formatShortFileSize(context, pair.second)} - ${pair.first.substring(file.path.length)}"
    }
}

fun getFileSize(file: File?): Map<String, Long> {
    Timber.w("Getting file size for contents of ${file?.absolutePath}")

    // exists() on a null file yields null, which is not true, so both null and missing paths
    // return an empty map.
    if (file?.exists() != true) {
        Timber.w("file is null or doesn't exist")
        return emptyMap()
    }

    if (!file.isDirectory) {
        return mapOf(file.path to file.length())
    }

    val dirs = LinkedList<File>()
    dirs.add(file)
    val result: MutableMap<String, Long> = LinkedHashMap()

    while (dirs.isNotEmpty()) {
        val dir = dirs.removeAt(0)
        if (!dir.exists()) {
            Timber.w("file " + dir.path + " doesn't exist")
            continue
        }
        val listFiles = dir.listFiles()
        // listFiles returns null on an I/O error or when dir is not a directory; both cases are
        // skipped like an empty directory.
        if (listFiles == null || listFiles.isEmpty()) {
            Timber.w("dir  " + dir.path + " is empty")
            continue
        }
        for (child in listFiles) {
            if (child.isDirectory) {
                dirs.add(child)
            } else {
                result[child.path] = child.length()
            }
        }
    }
    return result
}
