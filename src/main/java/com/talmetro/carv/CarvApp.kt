/*
 * Application base class that starts the native engine, logging and crash handling at process
 * start in a fixed order, leaving dependency-injection setup and later work to subclasses.
 * onCreate first plants a temporary debug Timber tree and installs exception handlers. It then
 * sets the native panic hook and uploads stored panics, migrates files and runs the Koin hooks.
 * Only after initKoin() are the lazily injected fields read. At that point the debug tree is
 * swapped for the engine logger tree, and reporting, logging and the SDK are configured before
 * rustApp.didStart().
 */
package com.talmetro.carv

import android.app.Application
import android.system.Os
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.threetenabp.AndroidThreeTen
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.logging.EngineLoggerTree
import com.talmetro.carv.nfr.logging.setupBleLogging
import com.talmetro.carv.nfr.logging.setupEngineLogging
import com.talmetro.carv.nfr.logging.setupEventChangeLogging
import com.talmetro.carv.nfr.logging.setupEventLogging
import com.talmetro.carv.nfr.logging.setupFileLogging
import com.talmetro.carv.nfr.logging.uriOfRustLogFile
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.rust.App
import com.talmetro.carv.utils.CustomDebugTree
import com.talmetro.carv.utils.deviceInfo
import com.talmetro.carv.utils.migrateFiles
import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.get
import timber.log.Timber

abstract class CarvApp : Application() {
  companion object {
    val LOGIN_STATE_EXCEPTION_HANDLER_KEY = "loginState"
    val APP_STATE_EXCEPTION_HANDLER_KEY = "appState"

    /**
     * Named callbacks, keyed by the constants above, that the default uncaught exception handler
     * runs before logging the crash. Putting a callback under an existing key replaces the earlier
     * one, and the map is shared by the whole process.
     */
    val exceptionHandlers = mutableMapOf<String, () -> Unit>()

    /**
     * RxJava error hook. Undeliverable BLE disconnect and notification-setup failures are logged
     * as warnings, other undeliverable BleExceptions as errors, and anything else is rethrown. The
     * two specific BLE types are matched before the general BleException branch, so they are
     * logged as warnings.
     */
    fun handleUncaughtRxExceptions(it: Throwable) {
      if (it is UndeliverableException) {
        when (it.cause) {
          is BleDisconnectedException, is BleCannotSetCharacteristicNotificationException -> {
            Timber.w("BleDevice disconnected. This may or may not be on purpose. Cause: ${it.cause} ${it.cause?.message}")
          }
          is BleException -> {
            Timber.e("Uncaught BleException. Cause: ${it.cause} ${it.cause?.message}")
          }
          else -> {
            throw it
          }
        }
      } else {
        throw it
      }
    }
  }

  /**
   * These are all resolved from Koin on first access, and onCreate reads them only after
   * initKoin() has run.
   */
  private val rustApp: App by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<App>() }
  private val prefs: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPreferences>() }
  private val rustConfig: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
  private val bugReporting: InstabugDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<InstabugDelegate>() }

  /**
   * Kept as a field so that the same instance can be uprooted once the engine logger tree is
   * planted.
   */
  private val debugTree = CustomDebugTree()

  override fun onLowMemory() {
    super.onLowMemory()
    Timber.w("CarvApp::onLowMemory")
  }

  override fun onCreate() {
    super.onCreate()

    // Planted first so that log calls made during exception setup, panic setup and Koin
    // initialisation still have an output.
    Timber.plant(debugTree)

    // I heard you like exceptions
    setupExceptionHandling()

    // First and foremost - ensure the rust side has access to send panics
    val panicHookStart = System.nanoTime()
    App.setPanicHook()
    // The nanoTime difference divided by 1e6 gives milliseconds as a Double, for example 2_500_000
    // ns gives 2.5 ms.
    Timber.v("Took ${(System.nanoTime() - panicHookStart) / 1e6} ms to setPanicHook on thread ${Thread.currentThread().name}")

    val uploadPanicsStart = System.nanoTime()
    // Stored panics are read from the app database directory.
    App.uploadPanics(applicationContext.getDatabaseDir().absolutePath)
    Timber.v("Took ${(System.nanoTime() - uploadPanicsStart) / 1e6} ms to uploadPanics on thread ${Thread.currentThread().name}")

    // App wide resource migrations
    val migrateFilesStart = System.nanoTime()
    migrateFiles(applicationContext)
    Timber.v("Took ${(System.nanoTime() - migrateFilesStart) / 1e6} ms to migrate rust files on thread ${Thread.currentThread().name}")

    // 3rd party library initialisations
    AndroidThreeTen.init(this)

    // Engine initialisations
    beforeInitKoin()
    initKoin()

    // Logging
    Timber.plant(EngineLoggerTree(rustApp.logger()))
    // From here on, log calls go through the engine logger tree instead of the temporary debug
    // tree.
    Timber.uproot(debugTree)

    bugReporting.addFileAttachment(uriOfRustLogFile(rustConfig), "log.txt")
    bugReporting.attachPanicsToInstabug(rustConfig.databaseDir)
    // externalCacheDir can be null, for example when external storage is unavailable, so the path
    // passed on may be null.
    setupFileLogging(bugReporting, externalCacheDir?.absolutePath)

    // trimMargin drops the final line because it holds only whitespace. No other line contains the
    // '|' margin prefix, so the banner keeps its indentation.
    Timber.i((" Starting ${javaClass.kotlin.simpleName} 5.3.1-1445 from app hash 8962ef9 and engine hash ca8215f on ${deviceInfo()}\n" +
        "Using CARV_RPC_URL: ${Os.getenv("CARV_RPC_URL")}\n" +
        "With config $rustConfig\n" +
        "-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*\n" +
        "                          #####                       \n" +
        "                         #         ##   #####  #    # \n" +
        "                         #       #    # #    # #    # \n" +
        "                         #       ###### #####  #    # \n" +
        "                         #       #    # #   #   #  #  \n" +
        "                          #####  #    # #    #   ##   \n" +
        "-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*\n" +
        "                ").trimMargin())

    // Stored preferences decide whether engine and BLE logging are switched on.
    setupEngineLogging(prefs.engineLogging, rustApp)
    setupBleLogging(prefs.rxBleLogging)
    setupEventLogging()
    setupEventChangeLogging()

    setupFacebookSdk()

    onCreated()

    getAndLogIsIgnoringBatteryOptimisations()
    // Called last, after the subclass hook and all logging setup.
    rustApp.didStart()
  }

  fun setupFacebookSdk() {
    FacebookSdk.sdkInitialize(applicationContext)
    AppEventsLogger.activateApp(this)
  }

  fun setupExceptionHandling() {
    // The previous default handler is captured so that a crash still reaches it after the
    // callbacks and logging have run. The safe call skips it when no earlier handler was
    // installed.
    val original = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
      exceptionHandlers.forEach { it.value() }
      Timber.e(e, "Uncaught exception on thread ${thread.name}")

      original?.uncaughtException(thread, e)
    }

    // RxJava sends errors that could not be delivered to any subscriber to this handler.
    RxJavaPlugins.setErrorHandler { handleUncaughtRxExceptions(it) }
  }

  /**
   * Runs after file migration and date-time library init, immediately before initKoin().
   */
  abstract fun beforeInitKoin()

  abstract fun initKoin()

  /**
   * Runs after logging and SDK setup, before the battery check and rustApp.didStart().
   */
  abstract fun onCreated()
}
