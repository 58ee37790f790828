/*
 * Moves the userDir, assetsDir and databaseDir folders from app-specific external storage into
 * internal storage, one after another, through App.moveDir.
 */
package com.talmetro.carv.utils

import android.content.Context
import com.talmetro.carv.rust.App
import java.io.File
import timber.log.Timber

fun migrateFiles(context: Context) {
    // When no external files directory is available, nothing is migrated.
    val extHomePath = context.getExternalFilesDir(null)?.absolutePath ?: return
    val intHomePath = context.filesDir.absolutePath
    migrateFilesFromExternalToInternalStorage(extHomePath, intHomePath)
}

fun migrateFilesFromExternalToInternalStorage(extFilesDir: String, intFilesDir: String) {
    listOf("userDir", "assetsDir", "databaseDir").forEach { directory ->
        if (File("$extFilesDir/$directory").exists()) {
            Timber.i("Migrating files from $extFilesDir/$directory to $intFilesDir")
            val migrationStatus = App.moveDir("$extFilesDir/$directory", "$intFilesDir")
            // A non-null result from moveDir carries a failure code and message; null is logged as
            // success.
            migrationStatus?.run {
                Timber.e("Migration Failed: code: $code message: $message")
            } ?: Timber.i("Migration OK")

        } else {
            Timber.v("Not migrating $directory as it doesn't exist")
        }
    }
}
