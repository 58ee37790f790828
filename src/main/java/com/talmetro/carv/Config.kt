/*
 * Builds the AppConfig that is passed to the engine. Its three directory paths sit under the app's
 * filesDir, alongside a version string, an OS string, engine feature flags copied from
 * AppPreferences and the console logging switch.
 */
package com.talmetro.carv

import android.content.Context
import android.os.Build
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.proto.data.FeatureFlags
import java.io.File

const val RUST_USER_DIR = "userDir"
const val RUST_ASSETS_DIR = "assetsDir"
const val RUST_DB_DIR = "databaseDir"

/**
 * Only path strings are built here; the directories themselves are not created.
 */
fun Context.getRustAppConfig(prefs: AppPreferences): AppConfig {
    val root = getFilesRoot()
    val db_dir = getDatabaseDir().absolutePath
    val assets_dir = File(root, RUST_ASSETS_DIR).absolutePath
    val user_dir = File(root, RUST_USER_DIR).absolutePath
    // Version name without the build number suffix
    val carv_version = "5.3.1-1445".split("-")[0]
    // For example, RELEASE "14" and SDK_INT 34 give "14(34)".
    val os_version = "${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})"
    // onStartTipRepeat is fixed to true whatever the prefs say, and bufferCarvEvents takes its
    // value from the engine_bufferBleEvents preference.
    val feature_flags = FeatureFlags(
        onPauseTip = prefs.engine_onPauseTip,
        onStartTipRepeat = true,
        singleSegmentSkiIq = prefs.engine_singleSegmentSkiIq,
        writeRawEvents = prefs.engine_writeRawEvents,
        writeBleEvents = prefs.engine_writeBleEvents,
        reprocessOnSessionStop = prefs.engine_reprocessOnSessionStop,
        bufferCarvEvents = prefs.engine_bufferBleEvents
    )
    val console_logging = prefs.consoleLogging

    // Arguments are positional, so their order must match AppConfig's parameter order.
    return AppConfig(assets_dir, db_dir, user_dir, carv_version, os_version, feature_flags, console_logging)
}

fun Context.getFilesRoot(): File = filesDir
fun Context.getDatabaseDir(): File = File(getFilesRoot(), RUST_DB_DIR)
