/*
 * Exposes an Android SharedPreferences store as typed Kotlin properties. Each getter reads its key
 * with a built-in default, and each setter goes through set(). set() writes the value and then
 * dispatches a SettingsResults.PrefSet action through Dispatcher, so the redux settings layer
 * hears about every change made here. toSettingsState copies a subset of the properties into a
 * SettingsState, and importantToString renders selected flags as diagnostic text. The companion
 * object's string constants are the names the data is actually stored under; no value is cached,
 * so every property read goes back to prefs.
 */
package com.talmetro.carv

import android.content.SharedPreferences
import com.talmetro.carv.nfr.logging.warnIf
import com.talmetro.carv.nfr.logging.warnIfNot
import com.talmetro.carv.provider.device.DeviceInfoProvider
import com.talmetro.carv.redux.settings.SettingsResults
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import com.talmetro.carv.utils.isDebug
import com.zenreria.rxredux.core.Dispatcher

/**
 * No value is copied into this class: prefs is its only state, so two instances over the same
 * SharedPreferences see each other's writes. deviceInfoProvider is consulted only for the
 * useMetricUnits default.
 */
class AppPreferences(private val prefs: SharedPreferences, val deviceInfoProvider: DeviceInfoProvider) {
    /**
     * This builds a snapshot from the preferences at call time, so later set() calls do not change
     * the returned state. name, preferredName, simulatedSkiingDayOffset, the coach-mark flags,
     * leaderboardAutoRefresh and enableReferral are not included.
     */
    fun toSettingsState(): SettingsState {
        // Each argument calls its getter, so every field is a fresh read from prefs. Defaults that
        // depend on the device or build, such as useMetricUnits and consoleLogging, are resolved
        // at this moment when no value has been stored yet.
        return SettingsState(
                server = server,
                freeSkiAudioCoach = freeSkiAudioCoach,
                voice = voice,
                debugMode = debugMode,
                devMode = devMode,
                testerMode = testerMode,
                useMetricUnits = useMetricUnits,
                heightUnit = heightUnit,
                weightUnit = weightUnit,
                wifiOnly = wifiOnly,
                autoLevel = autoLevel,
                dataRate = dataRate,
                simulatedSkiing = simulatedSkiing,
                simulatedSkiingSpeed = simulatedSkiingSpeed,
                simulatedSkiingUUID = simulatedSkiingUUID,
                simulatedSkiingOriginalConfig = simulatedSkiingOriginalConfig,
                collectRawData = collectRawData,
                stateChangeLogging = stateChangeLogging,
                engineLogging = engineLogging,
                consoleLogging = consoleLogging,
                rxBleLogging = rxBleLogging,
                eventSampling = eventSampling,
                eventSampleFrequencyMs = eventSampleFrequencyMs,
                recordPhoneSensors = recordPhoneSensors,
                remoteSettings = remoteSettings,
                recordRssi = recordRssi,
                gpsLogging = gpsLogging,
                legacyGPS = legacyGPS,
                capAccuracy = capAccuracy,
                unlockEverything = unlockEverything,
                spokenTrackerConnectionWarnings = spokenTrackerConnectionWarnings,
                dummyData = dummyData,
                popupAnalytics = popupAnalytics,
                hasSeenSkiIqUpdateDialog = hasSeenSkiIqUpdateDialog,
                hasSeenMembershipActivationDialogAutomatically = hasSeenMembershipActivationDialogAutomatically,
                hasDismissedProblemManufacturerWarning = hasDismissedProblemManufacturerWarning,
                lastRequestedReviewVersion = lastRequestedReviewVersion,
                instabugSurveyId = instabugSurveyId,
                engine_onPauseTip = engine_onPauseTip,
                engine_singleSegmentSkiIq = engine_singleSegmentSkiIq,
                engine_writeRawEvents = engine_writeRawEvents,
                engine_writeBleEvents = engine_writeBleEvents,
                engine_reprocessOnSessionStop = engine_reprocessOnSessionStop,
                engine_bufferBleEvents = engine_bufferBleEvents
        )
    }

    /**
     * Uses a new editor and apply() for each call; apply() updates the in-memory store at once and
     * persists in the background. Because that in-memory write happens before the dispatch,
     * anything reacting to PrefSet and reading the property back already gets the new value. The
     * branch is picked by runtime type, and the put call used must match the get call the property
     * uses. SharedPreferences throws ClassCastException when a key is read as a different type
     * than it was written.
     */
    fun set(pref: String, value: Any) {
        // Boolean and Int are stored natively, and the action carries the same boxed value that
        // was passed in.
        if (value is Boolean) {
            prefs.edit().putBoolean(pref, value).apply()
            Dispatcher.dispatch(SettingsResults.PrefSet(pref, value))
        } else if (value is Int) {
            prefs.edit().putInt(pref, value).apply()
            Dispatcher.dispatch(SettingsResults.PrefSet(pref, value))
        } else {
            prefs.edit().putString(pref, value.toString()).apply()
            Dispatcher.dispatch(SettingsResults.PrefSet(pref, value.toString()))
        }
    }

    /**
     * Builds a multi-line dump for diagnostics; trimMargin strips everything up to each leading
     * "|" and drops the blank first and last lines. Every warnIf argument here is the opposite of
     * that property's getter default, and every warnIfNot argument equals it (20 for dataRate,
     * 1000 for eventSampleFrequencyMs). Keep these in step if a default changes. enableReferral is
     * printed under its stored key name rather than its property name.
     */
    fun importantToString(): String =
            """
    |App Preferences(
    |    server: $server
    |    testerMode: ${testerMode.warnIf(true)}
    |    debugMode: ${debugMode.warnIf(true)}
    |    devMode: ${devMode.warnIf(true)}
    |    dataRate: ${dataRate.warnIfNot(20)}
    |    remoteSettings: ${remoteSettings.warnIf(false)}
    |    spokenTrackerConnectionWarnings: ${spokenTrackerConnectionWarnings.warnIf(false)}
    |    collectRawData: ${collectRawData.warnIf(true)}
    |    recordPhoneSensors: ${recordPhoneSensors.warnIf(false)}
    |    recordRssi: ${recordRssi.warnIf(false)}
    |    gpsLogging: ${gpsLogging.warnIf(true)}
    |    legacyGPS: ${legacyGPS.warnIf(true)}
    |    capAccuracy: ${capAccuracy.warnIf(true)}
    |    stateChangeLogging: ${stateChangeLogging.warnIf(true)}
    |    engineLogging: ${engineLogging.warnIf(true)}
    |    rxBleLogging: ${rxBleLogging.warnIf(true)}
    |    eventSampling: ${eventSampling.warnIf(true)}
    |    eventSampleFrequencyMs: ${eventSampleFrequencyMs.warnIfNot(1000)}
    |    enableMentionMe: ${enableReferral.warnIf(false)}
    |    engine_onPauseTip: ${engine_onPauseTip.warnIf(true)}
    |    engine_singleSegmentSkiIq: ${engine_singleSegmentSkiIq.warnIf(true)}
    |    engine_writeRawEvents: ${engine_writeRawEvents.warnIf(true)}
    |    engine_writeBleEvents: ${engine_writeBleEvents.warnIf(true)}
    |    engine_reprocessOnSessionStop: ${engine_reprocessOnSessionStop.warnIf(true)}
    |    engine_bufferBleEvents: ${engine_bufferBleEvents.warnIf(false)}
    |)
    """.trimMargin()

    var name: String
        get() = prefs.getString(nameKey, "User")!!
        set(value) = set(nameKey, value)

    var preferredName: String
        get() = prefs.getString(preferredNameKey, "")!!
        set(value) = set(preferredNameKey, value)

    var server: String
        get() = prefs.getString(serverKey, "")!!
        set(value) = set(serverKey, value)

    var freeSkiAudioCoach: Boolean
        get() = prefs.getBoolean(freeSkiAudioCoachKey, true)
        set(value) = set(freeSkiAudioCoachKey, value)

    var voice: String
        get() = prefs.getString(voiceKey, "")!!
        set(value) = set(voiceKey, value)

    var debugMode: Boolean
        get() = prefs.getBoolean(debugKey, false)
        set(value) = set(debugKey, value)

    var devMode: Boolean
        get() = prefs.getBoolean(devKey, false)
        set(value) = set(devKey, value)

    var testerMode: Boolean
        get() = prefs.getBoolean(testerModeKey, false)
        set(value) = set(testerModeKey, value)

    /**
     * Until a value is stored, the default comes from deviceInfoProvider and is recomputed on
     * every read, so it can follow device changes. After the first set, the stored value wins
     * permanently.
     */
    var useMetricUnits: Boolean
        get() = prefs.getBoolean(useMetricUnitsKey, deviceInfoProvider.shouldUseMetricUnits())
        set(value) = set(useMetricUnitsKey, value)

    /**
     * Stores the enum ordinal, so the default 0 means the first HeightUnit constant. Reordering or
     * removing constants changes what already-saved numbers mean. A stored number above
     * values().size - 1 throws ArrayIndexOutOfBoundsException on read.
     */
    var heightUnit: HeightUnit
        get() = HeightUnit.values()[prefs.getInt(heightUnitKey, 0)]
        set(value) = set(heightUnitKey, value.ordinal)

    /**
     * Same ordinal scheme as heightUnit, indexing into WeightUnit.values(), with 0 as the first
     * constant.
     */
    var weightUnit: WeightUnit
        get() = WeightUnit.values()[prefs.getInt(weightUnitKey, 0)]
        set(value) = set(weightUnitKey, value.ordinal)

    var wifiOnly: Boolean
        get() = prefs.getBoolean(uploadOnWifiOnlyKey, true)
        set(value) = set(uploadOnWifiOnlyKey, value)

    var autoLevel: Boolean
        get() = prefs.getBoolean(autoLevelKey, true)
        set(value) = set(autoLevelKey, value)

    var dataRate: Int
        get() = prefs.getInt(dataRateKey, 20)
        set(value) = set(dataRateKey, value)

    var simulatedSkiing: Boolean
        get() = prefs.getBoolean(simulatedSkiingKey, false)
        set(value) = set(simulatedSkiingKey, value)

    /**
     * Kept as a String even though the default looks numeric. Writes take set()'s toString branch,
     * so the PrefSet action for this key carries a String.
     */
    var simulatedSkiingSpeed: String
        get() = prefs.getString(simulatedSkiingSpeedKey, "0")!!
        set(value) = set(simulatedSkiingSpeedKey, value)

    var simulatedSkiingUUID: String
        get() = prefs.getString(simulatedSkiingUUIDKey, "DB5C78F6-9E67-4BC2-A67B-B64972D79D48")!!
        set(value) = set(simulatedSkiingUUIDKey, value)

    var simulatedSkiingOriginalConfig: Boolean
        get() = prefs.getBoolean(simulatedSkiingOriginalConfigKey, false)
        set(value) = set(simulatedSkiingOriginalConfigKey, value)

    var simulatedSkiingDayOffset: String
        get() = prefs.getString(simulatedSkiingDayOffsetKey, "0")!!
        set(value) = set(simulatedSkiingDayOffsetKey, value)

    var collectRawData: Boolean
        get() = prefs.getBoolean(collectRawDataKey, false)
        set(value) = set(collectRawDataKey, value)

    var stateChangeLogging: Boolean
        get() = prefs.getBoolean(stateChangeLoggingKey, false)
        set(value) = set(stateChangeLoggingKey, value)

    var engineLogging: Boolean
        get() = prefs.getBoolean(engineLoggingKey, false)
        set(value) = set(engineLoggingKey, value)

    /**
     * Without a stored value, console logging follows isDebug(). It can be turned on or off
     * explicitly regardless of the build.
     */
    var consoleLogging: Boolean
        get() = prefs.getBoolean(consoleLoggingKey, isDebug())
        set(value) = set(consoleLoggingKey, value)

    var rxBleLogging: Boolean
        get() = prefs.getBoolean(rxBleLoggingKey, false)
        set(value) = set(rxBleLoggingKey, value)

    var eventSampling: Boolean
        get() = prefs.getBoolean(eventSamplingKey, false)
        set(value) = set(eventSamplingKey, value)

    var eventSampleFrequencyMs: Int
        get() = prefs.getInt(eventSampleFrequencyMsKey, 1000)
        set(value) = set(eventSampleFrequencyMsKey, value)

    var recordPhoneSensors: Boolean
        get() = prefs.getBoolean(recordPhoneSensorsKey, true)
        set(value) = set(recordPhoneSensorsKey, value)

    var remoteSettings: Boolean
        get() = prefs.getBoolean(remoteSettingsKey, true)
        set(value) = set(remoteSettingsKey, value)

    var recordRssi: Boolean
        get() = prefs.getBoolean(recordRssiKey, true)
        set(value) = set(recordRssiKey, value)

    var gpsLogging: Boolean
        get() = prefs.getBoolean(gpsLoggingKey, false)
        set(value) = set(gpsLoggingKey, value)

    var legacyGPS: Boolean
        get() = prefs.getBoolean(legacyGpsKey, false)
        set(value) = set(legacyGpsKey, value)

    var capAccuracy: Boolean
        get() = prefs.getBoolean(capAccuracyKey, false)
        set(value) = set(capAccuracyKey, value)

    var unlockEverything: Boolean
        get() = prefs.getBoolean(unlockEverythingKey, false)
        set(value) = set(unlockEverythingKey, value)

    var spokenTrackerConnectionWarnings: Boolean
        get() = prefs.getBoolean(spokenTrackerConnectionWarningsKey, true)
        set(value) = set(spokenTrackerConnectionWarningsKey, value)

    var dummyData: Boolean
        get() = prefs.getBoolean(dummyDataKey, false)
        set(value) = set(dummyDataKey, value)

    var popupAnalytics: Boolean
        get() = prefs.getBoolean(popupAnalyticsKey, false)
        set(value) = set(popupAnalyticsKey, value)

    var hasSeenSkiIqUpdateDialog: Boolean
        get() = prefs.getBoolean(hasSeenSkiIqUpdateDialogKey, false)
        set(value) = set(hasSeenSkiIqUpdateDialogKey, value)

    var hasSeenMembershipActivationDialogAutomatically: Boolean
        get() = prefs.getBoolean(hasSeenMembershipActivationDialogAutomaticallyKey, false)
        set(value) = set(hasSeenMembershipActivationDialogAutomaticallyKey, value)

    /**
     * Keeps one flag per app version by formatting the version into the key. For example, "5.1"
     * produces the key "hasSeenAppUpdateDialog-5.1". A version never seen before has no key yet,
     * so it reads false and the dialog counts as unseen.
     */
    fun hasSeenAppUpdateDialog(appVersion: String): Boolean =
            prefs.getBoolean(hasSeenAppUpdateDialogKey.format(appVersion), false)

    /**
     * Write counterpart of the overload above, formatting the key the same way. The PrefSet action
     * therefore carries the version-specific key, not the %s template.
     */
    fun hasSeenAppUpdateDialog(appVersion: String, hasSeen: Boolean) =
            set(hasSeenAppUpdateDialogKey.format(appVersion), hasSeen)

    var hasDismissedProblemManufacturerWarning: Boolean
        get() = prefs.getBoolean(hasDismissedProblemManufacturerWarningKey, false)
        set(value) = set(hasDismissedProblemManufacturerWarningKey, value)

    var lastRequestedReviewVersion: Int
        get() = prefs.getInt(lastRequestedReviewVersionKey, 0)
        set(value) = set(lastRequestedReviewVersionKey, value)

    var shouldShowModeSwitchCoachMark: Boolean
        get() = prefs.getBoolean(shouldShowModeSwitchCoachMarkKey, true)
        set(value) = set(shouldShowModeSwitchCoachMarkKey, value)

    var shouldShowNewContentCoachMark: Boolean
        get() = prefs.getBoolean(shouldShowNewContentCoachMarkKey, true)
        set(value) = set(shouldShowNewContentCoachMarkKey, value)

    var leaderboardAutoRefresh: Boolean
        get() = prefs.getBoolean(leaderboardAutoRefreshKey, false)
        set(value) = set(leaderboardAutoRefreshKey, value)

    /**
     * The default passed to getString is non-null; the elvis only turns a null result into "" to
     * satisfy the non-null String type.
     */
    var instabugSurveyId: String
        get() = prefs.getString(instabugSurveyIdKey, "YOUR_INSTABUG_SURVEY_ID") ?: ""
        set(value) = set(instabugSurveyIdKey, value)

    var enableReferral: Boolean
        get() = prefs.getBoolean(enableReferralKey, true)
        set(value) = set(enableReferralKey, value)

    /**
     * These engine flags are read-only here, with no setters. A value can still be written through
     * set() with the matching engine_ key from the companion, passing a Boolean so the getBoolean
     * reads keep working. All six flags appear in both toSettingsState and importantToString.
     */
    val engine_onPauseTip: Boolean
        get() = prefs.getBoolean(engine_onPauseTipKey, false)
    val engine_singleSegmentSkiIq: Boolean
        get() = prefs.getBoolean(engine_singleSegmentSkiIqKey, false)
    val engine_writeRawEvents: Boolean
        get() = prefs.getBoolean(engine_writeRawEventsKey, false)
    val engine_writeBleEvents: Boolean
        get() = prefs.getBoolean(engine_writeBleEventsKey, false)
    val engine_reprocessOnSessionStop: Boolean
        get() = prefs.getBoolean(engine_reprocessOnSessionStopKey, false)
    val engine_bufferBleEvents: Boolean
        get() = prefs.getBoolean(engine_bufferBleEventsKey, true)

    companion object {
        // Not referenced by this class, which only reads and writes the prefs instance handed to
        // its constructor.
        const val SHARED_PREFS_NAME = "APP_PREF"

        // These string values, not the constant names, are what is persisted. Changing a string
        // leaves previously saved data under the old name, and the getter falls back to its
        // default. Several stored strings differ from their property names, for example
        // preferredName under "preferedNameKey" and rxBleLogging under "bluetoothLogging", and
        // they must be kept exactly as written.
        const val nameKey = "nameKey"
        const val preferredNameKey = "preferedNameKey"
        const val serverKey = "SERVER_KEY"
        const val freeSkiAudioCoachKey = "audioEnabled_Key"
        const val voiceKey = "voice"
        const val debugKey = "debugMode"
        const val devKey = "devMode"
        const val testerModeKey = "testerMode"
        const val useMetricUnitsKey = "metricsKey"
        const val heightUnitKey = "heightUnit"
        const val weightUnitKey = "weightUnit"
        const val uploadOnWifiOnlyKey = "uploadOnWifiOnly"
        const val autoLevelKey = "autoLevelKey"
        const val dataRateKey = "dataRate"
        const val simulatedSkiingKey = "simulatedSkiing"
        const val simulatedSkiingSpeedKey = "simulatedSkiingSpeed"
        const val simulatedSkiingUUIDKey = "simulatedSkiingUUID"
        const val simulatedSkiingOriginalConfigKey = "simulatedSkiingOriginalConfig"
        const val simulatedSkiingDayOffsetKey = "simulatedSkiingDayOffset"
        const val collectRawDataKey = "collectRawData"
        const val stateChangeLoggingKey = "stateChangeLogging"
        const val engineLoggingKey = "engineLogging"
        const val consoleLoggingKey = "consoleLogging"
        // rxBleLogging is read and written under this key, so existing data and other code that
        // uses "bluetoothLogging" directly stay linked to the property.
        const val rxBleLoggingKey = "bluetoothLogging"
        const val eventSamplingKey = "eventSampling"
        const val eventSampleFrequencyMsKey = "eventSampleFrequencyMs"
        const val recordPhoneSensorsKey = "recordPhoneSensors"
        const val remoteSettingsKey = "remoteSettings"
        const val recordRssiKey = "recordRssi"
        const val gpsLoggingKey = "gpsLogging"
        const val legacyGpsKey = "legacyGpsKey"
        const val capAccuracyKey = "capAccuracyKey"
        const val unlockEverythingKey = "unlockEverything"
        const val spokenTrackerConnectionWarningsKey = "spokenTrackerConnectionWarnings"
        const val dummyDataKey = "dummyData"
        const val popupAnalyticsKey = "popupAnalytics"
        // Changing this string would make every install read false again, as if the dialog had
        // never been seen.
        const val hasSeenSkiIqUpdateDialogKey = "hasSeenSkiIqUpdateDialog2021"
        const val hasSeenMembershipActivationDialogAutomaticallyKey = "hasSeenMembershipActivationDialogAutomatically"
        // A String.format template. The %s is filled with the app version by both
        // hasSeenAppUpdateDialog overloads, so each version gets its own stored flag.
        const val hasSeenAppUpdateDialogKey = "hasSeenAppUpdateDialog-%s"
        const val hasDismissedProblemManufacturerWarningKey = "hasDismissedProblemManufacturerWarning"
        const val lastRequestedReviewVersionKey = "lastRequestedReviewVersion"
        const val shouldShowModeSwitchCoachMarkKey = "shouldShowModeSwitchCoachMark"
        const val shouldShowNewContentCoachMarkKey = "shouldShowNewContentCoachMark"
        const val leaderboardAutoRefreshKey = "leaderboardAutoRefresh"
        const val instabugSurveyIdKey = "instabugSurveyId"
        // The enableReferral property is persisted under "enableMentionMe", and importantToString
        // prints it under that same label.
        const val enableReferralKey = "enableMentionMe"
        const val engine_onPauseTipKey = "engine_onPauseTip"
        const val engine_singleSegmentSkiIqKey = "engine_singleSegmentSkiIq"
        const val engine_writeRawEventsKey = "engine_writeRawEvents"
        const val engine_writeBleEventsKey = "engine_writeBleEvents"
        const val engine_reprocessOnSessionStopKey = "engine_reprocessOnSessionStop"
        const val engine_bufferBleEventsKey = "engine_bufferBleEvents"
    }
}
