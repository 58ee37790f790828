package com.talmetro.carv.redux.settings

import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import com.zenreria.rxredux.core.State

/**
 * The app preferences as state: AppPreferences.toSettingsState() fills it, SettingsReducer keeps it
 * up to date as prefs are set. Defaults are those of the preferences.
 */
data class SettingsState(
    val server: String = "",
    val freeSkiAudioCoach: Boolean = true,
    val voice: String = "",
    val debugMode: Boolean = false,
    val devMode: Boolean = false,
    val testerMode: Boolean = false,
    val useMetricUnits: Boolean = true,
    val heightUnit: HeightUnit = HeightUnit.cm,
    val weightUnit: WeightUnit = WeightUnit.kg,
    val wifiOnly: Boolean = true,
    val autoLevel: Boolean = true,
    val dataRate: Int = 20,
    val simulatedSkiing: Boolean = false,
    val simulatedSkiingSpeed: String = "0",
    val simulatedSkiingUUID: String = "",
    val simulatedSkiingOriginalConfig: Boolean = false,
    val simulatedSkiingDayOffset: String = "0",
    val collectRawData: Boolean = false,
    val stateChangeLogging: Boolean = false,
    val engineLogging: Boolean = false,
    val consoleLogging: Boolean = false,
    val rxBleLogging: Boolean = false,
    val eventSampling: Boolean = false,
    val eventSampleFrequencyMs: Int = 1000,
    val recordPhoneSensors: Boolean = true,
    val remoteSettings: Boolean = true,
    val recordRssi: Boolean = true,
    val gpsLogging: Boolean = false,
    val legacyGPS: Boolean = false,
    val capAccuracy: Boolean = false,
    val unlockEverything: Boolean = false,
    val spokenTrackerConnectionWarnings: Boolean = true,
    val dummyData: Boolean = false,
    val popupAnalytics: Boolean = false,
    val hasSeenSkiIqUpdateDialog: Boolean = false,
    val hasSeenMembershipActivationDialogAutomatically: Boolean = false,
    val hasDismissedProblemManufacturerWarning: Boolean = false,
    val lastRequestedReviewVersion: Int = 0,
    val instabugSurveyId: String = "",
    val leaderboardAutoRefresh: Boolean = false,
    val enableReferral: Boolean = true,
    val engine_onPauseTip: Boolean = false,
    val engine_singleSegmentSkiIq: Boolean = false,
    val engine_writeRawEvents: Boolean = false,
    val engine_writeBleEvents: Boolean = false,
    val engine_reprocessOnSessionStop: Boolean = false,
    val engine_bufferBleEvents: Boolean = true,
    val isUploadingManually: Boolean = false
) : State
