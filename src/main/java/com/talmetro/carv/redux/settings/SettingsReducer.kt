/*
 * Builds the reducer that folds actions into a SettingsState and returns the next state. A
 * LoadedFromPrefs result replaces the whole state. Upload results set or clear
 * isUploadingManually. A PrefSet result copies one field, chosen first by the runtime type of its
 * value and then by its key string. The stateChangeLogging argument picks one of two reducers
 * once, at build time; both map actions to states the same way, but the logging one also diffs
 * every reflected property of the old and new state and passes the non-excluded changes to
 * logStateChange.
 */
package com.talmetro.carv.redux.settings

import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import com.zenreria.rxredux.core.Action
import kotlin.reflect.full.memberProperties

/**
 * The flag is read only when this function is called, so the returned reducer keeps its mode for
 * its whole life. A later PrefSet for "stateChangeLogging" changes the stateChangeLogging field of
 * the state but does not swap this reducer for the other one. The reducer is a pure function of
 * (state, action) apart from the logging side effect.
 */
fun settingsReducer(
    stateChangeLogging: Boolean
): (SettingsState, Action) -> SettingsState =
    if (stateChangeLogging) {
        // Formats one change triple as a log line and ignores the old value. For example,
        // Triple("devMode", false, true) becomes "- devMode: true".
        val transform: (Triple<String, Any?, Any?>) -> String = { (key, _, newValue) ->
            "- $key: $newValue"
        }
        { state: SettingsState, action ->
            val reducedState = when (action) {
                is SettingsResults.LoadedFromPrefs -> {
                    // The loaded state replaces everything, including isUploadingManually, so an
                    // upload that is running at load time loses its loading flag unless the loaded
                    // state carries it.
                    action.state
                }
                is ActivityResults.UploadAppDataResult.UploadAppDataRunning -> {
                    // Sets the flag whatever its previous value, so repeated Running results leave
                    // it true.
                    state.copy(isUploadingManually = true)
                }
                is ActivityResults.UploadAppDataResult.UploadAppDataSuccess,
                is ActivityResults.UploadAppDataResult.UploadAppDataFailure -> {
                    // Success and failure both clear the flag, so isUploadingManually shows only
                    // whether an upload is in flight, not how it ended.
                    state.copy(isUploadingManually = false)
                }
                is SettingsResults.PrefSet<*> -> {
                    // Both the value's type and the key must match for a field to change. A
                    // PrefSet("devMode", "true") carrying a String falls to the String branch's
                    // else, and values of other types such as Long or Float reach the outer else;
                    // in both cases the same state instance comes back. Several keys differ from
                    // the field they set, such as "audioEnabled_Key" to freeSkiAudioCoach and
                    // "enableMentionMe" to enableReferral. For "heightUnit" and "weightUnit" the
                    // Int is an ordinal index into values(): 1 picks the second constant, and an
                    // index outside the array throws ArrayIndexOutOfBoundsException.
                    when (action.value) {
                        is String -> when (action.pref) {
                            "SERVER_KEY" -> state.copy(
                                server = action.value
                            )
                            "voice" -> state.copy(
                                voice = action.value
                            )
                            "simulatedSkiingSpeed" -> state.copy(
                                simulatedSkiingSpeed = action.value
                            )
                            "simulatedSkiingDayOffset" -> state.copy(
                                simulatedSkiingDayOffset = action.value
                            )
                            "simulatedSkiingUUID" -> state.copy(
                                simulatedSkiingUUID = action.value
                            )
                            "instabugSurveyId" -> state.copy(
                                instabugSurveyId = action.value
                            )
                            else -> state
                        }
                        is Int -> when (action.pref) {
                            "dataRate" -> state.copy(
                                dataRate = action.value
                            )
                            "heightUnit" -> state.copy(
                                heightUnit = HeightUnit.values()[action.value]
                            )
                            "weightUnit" -> state.copy(
                                weightUnit = WeightUnit.values()[action.value]
                            )
                            "eventSampleFrequencyMs" -> state.copy(
                                eventSampleFrequencyMs = action.value
                            )
                            "lastRequestedReviewVersion" -> state.copy(
                                lastRequestedReviewVersion = action.value
                            )
                            else -> state
                        }
                        is Boolean -> when (action.pref) {
                            "devMode" -> state.copy(
                                devMode = action.value
                            )
                            "debugMode" -> state.copy(
                                debugMode = action.value
                            )
                            "audioEnabled_Key" -> state.copy(
                                freeSkiAudioCoach = action.value
                            )
                            "spokenTrackerConnectionWarnings" -> state.copy(
                                spokenTrackerConnectionWarnings = action.value
                            )
                            "dummyData" -> state.copy(
                                dummyData = action.value
                            )
                            "legacyGpsKey" -> state.copy(
                                legacyGPS = action.value
                            )
                            "autoLevelKey" -> state.copy(
                                autoLevel = action.value
                            )
                            "capAccuracyKey" -> state.copy(
                                capAccuracy = action.value
                            )
                            "eventSampling" -> state.copy(
                                eventSampling = action.value
                            )
                            "remoteSettings" -> state.copy(
                                remoteSettings = action.value
                            )
                            "engineLogging" -> state.copy(
                                engineLogging = action.value
                            )
                            "collectRawData" -> state.copy(
                                collectRawData = action.value
                            )
                            "bluetoothLogging" -> state.copy(
                                rxBleLogging = action.value
                            )
                            "recordRssi" -> state.copy(
                                recordRssi = action.value
                            )
                            "gpsLogging" -> state.copy(
                                gpsLogging = action.value
                            )
                            "recordPhoneSensors" -> state.copy(
                                recordPhoneSensors = action.value
                            )
                            "uploadOnWifiOnly" -> state.copy(
                                wifiOnly = action.value
                            )
                            "stateChangeLogging" -> state.copy(
                                stateChangeLogging = action.value
                            )
                            "metricsKey" -> state.copy(
                                useMetricUnits = action.value
                            )
                            "popupAnalytics" -> state.copy(
                                popupAnalytics = action.value
                            )
                            "testerMode" -> state.copy(
                                testerMode = action.value
                            )
                            "simulatedSkiing" -> state.copy(
                                simulatedSkiing = action.value
                            )
                            "simulatedSkiingOriginalConfig" -> state.copy(
                                simulatedSkiingOriginalConfig = action.value
                            )
                            "hasSeenSkiIqUpdateDialog2021" -> state.copy(
                                hasSeenSkiIqUpdateDialog = action.value
                            )
                            "enableMentionMe" -> state.copy(
                                enableReferral = action.value
                            )
                            "leaderboardAutoRefresh" -> state.copy(
                                leaderboardAutoRefresh = action.value
                            )
                            "hasDismissedProblemManufacturerWarning" -> state.copy(
                                hasDismissedProblemManufacturerWarning = action.value
                            )
                            "hasSeenMembershipActivationDialogAutomatically" -> state.copy(
                                    hasSeenMembershipActivationDialogAutomatically = action.value
                            )
                            "unlockEverything" -> state.copy(
                                unlockEverything = action.value
                            )
                            else -> state
                        }
                        else -> state
                    }
                }
                else -> state
            }
            // Describe every non-excluded property whose value changed
            val changes = SettingsState::class.memberProperties
                .mapNotNull { prop ->
                    val newValue = prop.get(reducedState)
                    // Reads each property of SettingsState through kotlin-reflect from both the
                    // reduced and the previous state. This runs on every action, including those
                    // that return the state unchanged.
                    val oldValue = prop.get(state)
                    // Names listed in exclusions never appear in the log, even when their values
                    // change. The state still changes as usual, because this check only filters
                    // the log text.
                    if (prop.name !in exclusions) {
                        // Uses equals, so enum constants and other values compare by equality
                        // rather than by identity. When the branch above returned the same state
                        // instance, every property compares equal and the list ends up empty.
                        if (newValue != oldValue) {
                            // The triple keeps the old value even though transform drops it, so
                            // the log line shows only the key and the new value.
                            Triple(prop.name, oldValue, newValue)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.joinToString(postfix = "\n", transform = transform)
            // joinToString with postfix "\n" returns "\n" for an empty list. That text is blank,
            // so this check is what skips logging when nothing changed; isNotEmpty would be true
            // for "\n" and would log every action. One change to devMode gives "- devMode:
            // true\n", which passes the check.
            if (changes.isNotBlank()) {
                // Passes an empty first argument, the triggering action, the class's simple name
                // "SettingsState" and the joined change lines.
                logStateChange("", action, SettingsState::class.simpleName, changes)
            }
            // Logging never changes the result: the returned state is the one computed above, the
            // same as the non-logging reducer would return for the same input.
            reducedState
        }
    } else {
        // Written as an anonymous function with the same mapping as the logging lambda and no
        // diffing or reflection. Any key, type or field added to one branch has to be added to the
        // other, or the two modes will produce different states for the same action.
        fun (state: SettingsState, action: Action): SettingsState = when (action) {
            is SettingsResults.LoadedFromPrefs -> {
                // As in the logging branch, the loaded state replaces every field,
                // isUploadingManually included.
                action.state
            }
            is ActivityResults.UploadAppDataResult.UploadAppDataRunning -> {
                // Marks a manual upload as running, as in the logging branch.
                state.copy(isUploadingManually = true)
            }
            is ActivityResults.UploadAppDataResult.UploadAppDataSuccess,
            is ActivityResults.UploadAppDataResult.UploadAppDataFailure -> {
                // Clears the running flag whether the upload succeeded or failed.
                state.copy(isUploadingManually = false)
            }
            is SettingsResults.PrefSet<*> -> {
                // Same two-level dispatch as the logging branch: a key sent with the wrong value
                // type, an unknown key, or an unhandled value type leaves the state untouched and
                // returns the same instance. The enum cases index values() by ordinal, so an Int
                // outside the enum's range throws here too.
                when (action.value) {
                    is String -> when (action.pref) {
                        "SERVER_KEY" -> state.copy(
                            server = action.value
                        )
                        "voice" -> state.copy(
                            voice = action.value
                        )
                        "simulatedSkiingSpeed" -> state.copy(
                            simulatedSkiingSpeed = action.value
                        )
                        "simulatedSkiingDayOffset" -> state.copy(
                            simulatedSkiingDayOffset = action.value
                        )
                        "simulatedSkiingUUID" -> state.copy(
                            simulatedSkiingUUID = action.value
                        )
                        "instabugSurveyId" -> state.copy(
                            instabugSurveyId = action.value
                        )
                        else -> state
                    }
                    is Int -> when (action.pref) {
                        "dataRate" -> state.copy(
                            dataRate = action.value
                        )
                        "heightUnit" -> state.copy(
                            heightUnit = HeightUnit.values()[action.value]
                        )
                        "weightUnit" -> state.copy(
                            weightUnit = WeightUnit.values()[action.value]
                        )
                        "eventSampleFrequencyMs" -> state.copy(
                            eventSampleFrequencyMs = action.value
                        )
                        "lastRequestedReviewVersion" -> state.copy(
                            lastRequestedReviewVersion = action.value
                        )
                        else -> state
                    }
                    is Boolean -> when (action.pref) {
                        "devMode" -> state.copy(
                            devMode = action.value
                        )
                        "debugMode" -> state.copy(
                            debugMode = action.value
                        )
                        "audioEnabled_Key" -> state.copy(
                            freeSkiAudioCoach = action.value
                        )
                        "spokenTrackerConnectionWarnings" -> state.copy(
                            spokenTrackerConnectionWarnings = action.value
                        )
                        "dummyData" -> state.copy(
                            dummyData = action.value
                        )
                        "legacyGpsKey" -> state.copy(
                            legacyGPS = action.value
                        )
                        "autoLevelKey" -> state.copy(
                            autoLevel = action.value
                        )
                        "capAccuracyKey" -> state.copy(
                            capAccuracy = action.value
                        )
                        "eventSampling" -> state.copy(
                            eventSampling = action.value
                        )
                        "remoteSettings" -> state.copy(
                            remoteSettings = action.value
                        )
                        "engineLogging" -> state.copy(
                            engineLogging = action.value
                        )
                        "collectRawData" -> state.copy(
                            collectRawData = action.value
                        )
                        "bluetoothLogging" -> state.copy(
                            rxBleLogging = action.value
                        )
                        "recordRssi" -> state.copy(
                            recordRssi = action.value
                        )
                        "gpsLogging" -> state.copy(
                            gpsLogging = action.value
                        )
                        "recordPhoneSensors" -> state.copy(
                            recordPhoneSensors = action.value
                        )
                        "uploadOnWifiOnly" -> state.copy(
                            wifiOnly = action.value
                        )
                        "stateChangeLogging" -> state.copy(
                            stateChangeLogging = action.value
                        )
                        "metricsKey" -> state.copy(
                            useMetricUnits = action.value
                        )
                        "popupAnalytics" -> state.copy(
                            popupAnalytics = action.value
                        )
                        "testerMode" -> state.copy(
                            testerMode = action.value
                        )
                        "simulatedSkiing" -> state.copy(
                            simulatedSkiing = action.value
                        )
                        "simulatedSkiingOriginalConfig" -> state.copy(
                            simulatedSkiingOriginalConfig = action.value
                        )
                        "hasSeenSkiIqUpdateDialog2021" -> state.copy(
                            hasSeenSkiIqUpdateDialog = action.value
                        )
                        "enableMentionMe" -> state.copy(
                            enableReferral = action.value
                        )
                        "leaderboardAutoRefresh" -> state.copy(
                            leaderboardAutoRefresh = action.value
                        )
                        "hasDismissedProblemManufacturerWarning" -> state.copy(
                            hasDismissedProblemManufacturerWarning = action.value
                        )
                        "hasSeenMembershipActivationDialogAutomatically" -> state.copy(
                                hasSeenMembershipActivationDialogAutomatically = action.value
                        )
                        "unlockEverything" -> state.copy(
                            unlockEverything = action.value
                        )
                        else -> state
                    }
                    else -> state
                }
            }
            else -> state
        }
    }
