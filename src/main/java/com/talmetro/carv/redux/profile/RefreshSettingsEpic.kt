/*
 * On each RefreshSettings event, copies the user's remote config into the app preferences unless
 * remote settings are turned off. The epic emits no actions: doOnNext does the work as a side
 * effect and ignoreElements drops every event, so only completion or an error passes through.
 * Preferences are written on the thread that delivers the event.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable
import timber.log.Timber

class RefreshSettingsEpic (private val prefs: AppPreferences, private val user: User):(EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        return params.component1().filter(RefreshSettingsPredicate).cast(ProfileEvents.RefreshSettings::class.java)
            .doOnNext { event -> updatePreferences(prefs, user, event) }
            .ignoreElements()
            .toObservable()
    }

    companion object {
        /**
         * The event is not read; the settings come from the user at the moment each event arrives.
         */
        private fun updatePreferences(prefs: AppPreferences, user: User, event: ProfileEvents.RefreshSettings) {
            if (prefs.remoteSettings) {
                // A null remote config leaves every preference as it was; otherwise all fourteen
                // preferences below are overwritten together.
                user.getSettings().remoteConfig?.let {
                    prefs.debugMode = it.debugMode
                    prefs.testerMode = it.testerMode
                    prefs.legacyGPS = it.legacyGps
                    prefs.capAccuracy = it.capAccuracy
                    // The remote config holds disable flags for RSSI polling and phone sensors, so
                    // they are inverted to fill the record flags; referral is inverted the same
                    // way.
                    prefs.recordRssi = !it.disableRssiPolling
                    prefs.unlockEverything = it.unlockEverything
                    prefs.recordPhoneSensors = !it.disablePhoneSensors
                    prefs.collectRawData = it.collectRawData
                    prefs.stateChangeLogging = it.stateChangeLogging
                    prefs.engineLogging = it.engineLogging
                    prefs.rxBleLogging = it.bluetoothLogging
                    prefs.gpsLogging = it.gpsLogging
                    // Fall back to a rate of 20 when the remote config gives none
                    prefs.dataRate = if (it.dataRate > 0) it.dataRate else 20
                    prefs.enableReferral = !it.disableReferral
                }
            } else {
                Timber.w("Not updating app prefs from remote config")
            }
        }
    }
}
