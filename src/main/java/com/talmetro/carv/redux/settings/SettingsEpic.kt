/*
 * Collects the settings side effects into one epic named "prefs". SetPref events are written to
 * stored preferences and to bug-reporting attributes. A PrefSet result for "simulatedSkiing" turns
 * device data collection off or on. Stored preferences are loaded into state on subscription, and
 * a server-environment switch purges user and app data. The write and switch epics emit nothing,
 * while the other two emit actions.
 */
package com.talmetro.carv.redux.settings

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.settings.SettingsEvents.SetPref
import com.talmetro.carv.redux.settings.SettingsEvents.SwitchServerEnvironment
import com.talmetro.carv.redux.settings.SettingsResults.LoadedFromPrefs
import com.talmetro.carv.redux.settings.SettingsResults.PrefSet
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

fun settingsEpic(
    prefs: AppPreferences,
    bugReporting: InstabugDelegate,
    app: App,
    user: User
): (EpicParams<Action, AppState>) -> Observable<Action> = buildEpic("prefs") {
    withEpic(
        modifyPrefs(prefs, bugReporting)
    )

    withEpic(
        toggleDataCollectionWhenSimulating()
    )

    withEpic(
        loadPrefsIntoState(prefs, bugReporting)
    )

    withEpic(
        switchServerEnvironments(user, app)
    )
}

/**
 * Both writes use it.pref as the key; the attribute receives value.toString(), while the
 * preference receives the typed value.
 */
private fun modifyPrefs(
    prefs: AppPreferences,
    bugReporting: InstabugDelegate
) = epic<Action, AppState> { (actions, _) ->
    actions.filter { it is SetPref<*> }
        .cast(SetPref::class.java)
        .doOnNext {
            // Both writes happen for every SetPref. This epic emits no actions.
            bugReporting.setInstabugAttribute(it.pref, it.value.toString())
            prefs.set(it.pref, it.value)
        }
        .ignoreElements().toObservable()
}

/**
 * The value of a "simulatedSkiing" PrefSet must be a Boolean, or the cast in map errors the
 * stream.
 */
private fun toggleDataCollectionWhenSimulating() =
    epic<Action, AppState> { (actions, _) ->
        actions.filter { it is PrefSet<*> }
            .cast(PrefSet::class.java)
            .filter { it.pref == "simulatedSkiing" }
            .map { it.value as Boolean }
            .flatMap {
                // Simulating means no data collection: true disables it, and false re-enables it.
                when (it) {
                    true -> CarvDeviceEvents.DataCollection.disableDataCollection()
                    false -> CarvDeviceEvents.DataCollection.enableDataCollection()
                }
            }
    }

/**
 * Ignores the action stream and emits LoadedFromPrefs built from prefs on subscription, recording
 * its server field as SERVER_KEY before passing it on.
 */
private fun loadPrefsIntoState(
    prefs: AppPreferences,
    bugReporting: InstabugDelegate
) = epic<Action, AppState> { (_, _) ->
    LoadedFromPrefs(prefs.toSettingsState()).justObservable()
        .doOnNext { bugReporting.setInstabugAttribute("SERVER_KEY", it.state.server) }
        .cast(Action::class.java)
}

private fun switchServerEnvironments(
    user: User,
    app: App
) = epic<Action, AppState> { (actions, _) ->
    actions.filter { it is SwitchServerEnvironment }
        .cast(SwitchServerEnvironment::class.java)
        .doOnNext {
            // Both purges run before forcePanic is called.
            user.purge()
            app.purge()
            App.forcePanic()
        }
        .ignoreElements().toObservable()
}
