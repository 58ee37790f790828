/*
 * Sends the app's diagnostic output to Timber. Small helpers put a WARN prefix on unexpected
 * values. Subscriptions to the Dispatcher action stream log either every action or only changed
 * sync results. Setup functions choose the levels for the native engine, the bluetooth library and
 * a log file. A reducer wrapper uses reflection to log only the state properties that changed, and
 * logSafely builds shortened descriptions of objects. logOnce and the state-dump handlers keep
 * shared state: a process-wide set of keys, and a handler map keyed by fixed constants.
 */
package com.talmetro.carv.nfr.logging

import android.net.Uri
import android.util.Log
import com.talmetro.carv.CarvApp
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.proto.log.LogLevel
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.sync.SyncResult
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.internal.RxBleLog
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.zenreria.rxredux.core.Result
import com.zenreria.rxredux.core.State
import fr.bipi.tressence.file.FileLoggerTree
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.reflect.full.allSuperclasses
import kotlin.reflect.full.memberProperties
import timber.log.Timber

/**
 * Severity prefixes put at the start of log text; the warn helpers below prepend WARN.
 */
const val VERBOSE_2 = "\uD83D\uDFEA"
const val DEBUG = "\uD83D\uDFE9"
const val INFO = "\uD83D\uDFE6"
const val WARN = "\uD83D\uDFE8"
const val ERROR = "\uD83D\uDFE5"


/**
 * Marks the value when it equals i; for example 0.warnIf(0) gives WARN, a space and "0", while
 * 5.warnIf(0) gives just "5".
 */
fun Int.warnIf(i: Int): String = when (this) {
    i -> "$WARN $this"
    else -> "$this"
}

/**
 * The inverse of warnIf: the value is marked unless it equals the expected i.
 */
fun Int.warnIfNot(i: Int): String = when (this) {
    i -> "$this"
    else -> "$WARN $this"
}

/**
 * Boolean form of warnIf; true.warnIf(true) is marked, false.warnIf(true) is not.
 */
fun Boolean.warnIf(b: Boolean): String = when (this) {
    b -> "$WARN $this"
    else -> "$this"
}

/**
 * For an empty string the result is only the prefix and a trailing space.
 */
fun String.warnIfEmpty(): String =
    if (length == 0) "$WARN $this" else "$this"

/**
 * Marks the string whenever it differs from the expected s.
 */
fun String.warnIfNot(s: String): String =
    if (this != s) "$WARN $this" else "$this"

/**
 * Logs each dispatched action at the level the action reports itself. shouldAlwaysLog overrides
 * each action's own shouldLog. Logging stops only when the returned Disposable is disposed.
 */
fun setupEventLogging(shouldAlwaysLog:Boolean=false) =
    Dispatcher.actions.subscribe { action ->
        if (action.shouldLog() || shouldAlwaysLog) {
            // log() supplies both the Timber priority and the message text.
            val (level, log) = action.log()

            // The first matching branch wins, so an object that is both an Event and a Result is
            // labelled EVENT.
            val eventKind = when (action) {
                is Event -> "EVENT:"
                is Result -> "RESULT:"
                else -> "ACTION:"
            }
            Timber.log(level, "$eventKind $log")
        }
    }

fun setupEventChangeLogging(): Disposable {
    // Only SyncResult actions pass, and logChange then drops consecutive equal ones, so an
    // identical sync result repeated back to back is logged once.
    val changes = Dispatcher.actions.filter { SyncResult::class.java.isInstance(it) }.cast(SyncResult::class.java)
    return changes.logChange()
}

const val RUST_LOG_FILE_NAME = "log.txt"

fun setupEngineLogging(engineLogging: Boolean, rustApp: App) {
    // Comma-separated filter directives: a bare level is the default, and module=level sets one
    // module. true traces everything except the JNI env wrapper, which stays at warn. false keeps
    // warn by default but traces engine and logs utils::shared at info.
    val rustFilter = when (engineLogging) {
        true -> "trace," +
                "jni::wrapper::jnienv=warn"
        false -> "warn," +
                "engine=trace,"+
                "utils::shared=info"
    }


    rustApp.configureRustLogging(rustFilter)
    // The tracker level follows the same switch: VERBOSE when engine logging is on, WARNING
    // otherwise.
    rustApp.configureTrackerLogging(
        when (engineLogging) {
            true -> LogLevel.VERBOSE
            false -> LogLevel.WARNING
        }
    )

    if (engineLogging) {
        Timber.w("Extra engine logging enable, very verbose")
    } else {
        Timber.i("Engine warn logging enabled")
    }
}

/**
 * distinctUntilChanged compares each action with the previous one using equals, so only actions
 * that differ from their predecessor are logged.
 */
fun Observable<out Action>.logChange(): Disposable = distinctUntilChanged().subscribe { action ->
    val (level, log) = action.log()
    Timber.log(level, "CHANGED ${action::class.java.name} $log")
}

/**
 * The bluetooth library runs at DEBUG when enabled and at ERROR otherwise. The enabling message is
 * logged at warn so it stands out.
 */
fun setupBleLogging(bleLogging: Boolean) {
    if (bleLogging) {
        Timber.w("Enabling bluetooth logging with level DEBUG")
    } else {
        Timber.d("Enabling bluetooth logging with level ERROR")
    }
    RxBleLog.updateLogOptions(
        LogOptions.Builder()
            .setLogLevel(
                when (bleLogging) {
                    true -> RxBleLog.DEBUG
                    false -> RxBleLog.ERROR
                }
            )
            .setLogger { level, tag, msg ->
                // Selectively drops the bluetooth library's characteristic callback traces
                // by checking the log string contents; everything else is forwarded to Timber.
                if (!(msg.contains("onCharacteristicChanged") || msg.contains("onCharacteristicRead"))) {
                    // The library's tag is applied only to this one Timber call.
                    Timber.tag(tag).log(level, "RXBLE LOG $msg")
                }
            }
            .build()
    )
}

/**
 * Builds the Uri of log.txt inside the logs subdirectory of config.databaseDir; it does not create
 * or check the file.
 */
fun uriOfRustLogFile(config: AppConfig): Uri = Uri.fromFile(File("${config.databaseDir}/logs", RUST_LOG_FILE_NAME))

/*
 * Plants a file logging tree and attaches its log file to bug reports.
 */
fun setupFileLogging(bugReporting: InstabugDelegate, externalCacheDir: String?) {
    // Without an external cache directory, no tree is planted and nothing is attached.
    if (externalCacheDir != null) {
        // Writes to a single file capped at 1,000,000 bytes, accepts VERBOSE and above, and
        // appends across runs. The file name must match the attachment path below, or the
        // attachment names a different file.
        val fileLoggerTree = FileLoggerTree.Builder()
            .withFileName("Debug_carv.log")
            .withDirName(externalCacheDir)
            .withFileLimit(1)
            .withSizeLimit(1_000_000)
            .withMinPriority(Log.VERBOSE)
            .appendToFile(true)
            .build()

        Timber.plant(fileLoggerTree)
        bugReporting.addFileAttachment(Uri.fromFile(File(externalCacheDir, "Debug_carv.log")), "Debug_carv.log")
    }
}

/**
 * Property names that loggingReducer skips, so changes to them alone never produce a state-change
 * entry.
 */
val exclusions: List<String> = listOf("rssi", "batteryLevel")

/*
 * Wraps a reducer so that every property of the state that changed (apart from the exclusions) is logged.
 */
inline fun <reified T : State> loggingReducer(label: String, noinline reducer: (T, Action) -> T): (T, Action) -> T =
    { oldState, action ->
        val newState = reducer(oldState, action)
        val diff = T::class.memberProperties
            .mapNotNull { property ->
                val new = property.get(newState)
                // Values are compared with equals; for example old 3 and new 3 give null, so the
                // property is dropped.
                val old = property.get(oldState)
                if (!exclusions.contains(property.name) && new != old) {
                    Triple(property.name, old, new)
                } else {
                    null
                }
            }
            .joinToString(postfix = "\n", transform = LoggingReducerFormatter)
        if (diff.isNotBlank()) {
            logStateChange(label, action, T::class.simpleName, diff)
        }
        newState
    }

/**
 * Formats one changed property (name, old value, new value) of a state for the state-change log.
 */
object LoggingReducerFormatter : (Triple<String, Any?, Any?>) -> CharSequence {
    /**
     * Each value is cut to 300 characters, and a null value prints as "null".
     */
    override fun invoke(change: Triple<String, Any?, Any?>): CharSequence =
        "\n\t${change.first}: ${change.second.toString().take(300)} \n\t `--> ${change.third.toString().take(300)}"
}

fun logNavigation(log: String) {
    Timber.i("NAV: $log")
}

fun logStateChange(label: String, action: Action, stateClassName: String?, diff: String) {
    // Uses only the text part of the action's log() pair; its level is ignored here.
    Timber.v("$label STATE: $stateClassName($diff) due to ${action.log().second}")
}

/**
 * Counts one side's results per concrete class and emits only after the source completes. For
 * example, 5 of class A and 2 of B give {A=5, B=2}. Anonymous classes map to a null key.
 */
fun Observable<out CarvDeviceResults>.countByClass(side: Side): Single<Map<String?, Long>> =
    filter { it.side == side }
        .groupBy { it::class.simpleName }
        .flatMapSingle { group -> group.count().map { group.key to it } }
        .toMap({ it.first }, { it.second })
        .doOnSuccess {
            if (it.isNotEmpty()) {
                Timber.d("Packets from $side: $it")
            }
        }

/**
 * Keys already logged in this process; nothing in this document removes them.
 */
private val logged: HashSet<String> = HashSet<String>()

fun logOnce(key: String, level: Int, log: String) {
    if (shouldLogOnce(key)) {
        Timber.log(level, "LOG ONCE: key: $key, log: $log")
    }
}

/**
 * The first call for a key records it and returns true; every later call returns false.
 */
fun shouldLogOnce(key: String): Boolean =
    if (!logged.contains(key)) {
        logged.add(key)
        true
    } else {
        false
    }

/*
 * Describes data and sealed class instances by their properties, shortening lists and maps to their first entries.
 */
fun Any.logSafely(): String =
    if (!this::class.isData && this::class.allSuperclasses.none { it.isSealed }) {
        toString()
    } else {
        this::class.memberProperties.joinToString(
            prefix = "${this::class.simpleName ?: "UnnamedClass"}(",
            postfix = ")"
        ) {
            val value = it.getter.call(this)
            // A null property renders as "name: null", while a null list item renders as "Null".
            val logged = when (value) {
                is List<*> -> "List(size: ${value.size})" + value.take(3).joinToString(
                    prefix = "[",
                    postfix = if (value.size <= 3) "]" else "...]"
                ) { item -> item?.logSafely() ?: "Null" }
                is Map<*, *> -> "Map(size: ${value.size})" + value.entries.take(3).joinToString(
                    prefix = "{",
                    postfix = if (value.size <= 3) "}" else "...}"
                ) { i -> "${i.key?.logSafely()}=${i.value?.logSafely()}" }
                else -> value?.logSafely()
            }
            "${it.name}: $logged"
        }
    }

/**
 * Stores the handler under the app-state key, replacing any earlier one. The try/catch turns a
 * failure while rendering the state into a warning log.
 */
fun AppStore.addLogAppStateExceptionHandler() {
    CarvApp.exceptionHandlers[CarvApp.APP_STATE_EXCEPTION_HANDLER_KEY] = {
        try {
            Timber.v(currentViewState().debuggingOutput())
        } catch (e: Throwable) {
            Timber.w("Error logging app state: $e")
        }
    }
}

/**
 * Removes only the handler stored under the app-state key.
 */
fun removeLogAppStateExceptionHandler() {
    CarvApp.exceptionHandlers.remove(CarvApp.APP_STATE_EXCEPTION_HANDLER_KEY)
}

/**
 * Same pattern for the login store, under its own key, so both handlers can be registered at once.
 */
fun LoginStore.addLogLoginStateExceptionHandler() {
    CarvApp.exceptionHandlers[CarvApp.LOGIN_STATE_EXCEPTION_HANDLER_KEY] = {
        try {
            Timber.v(currentViewState().debuggingOutput())
        } catch (e: Throwable) {
            Timber.w("Error logging login state: $e")
        }
    }
}

/**
 * Removes only the handler stored under the login-state key.
 */
fun removeLogLoginStateExceptionHandler() {
    CarvApp.exceptionHandlers.remove(CarvApp.LOGIN_STATE_EXCEPTION_HANDLER_KEY)
}
