/*
 * Settings results: a keyed preference value that was set, and SettingsState loaded from
 * preferences.
 */
package com.talmetro.carv.redux.settings

import com.zenreria.rxredux.core.Result

sealed class SettingsResults : Result {
    data class PrefSet<T : Any>(val pref: String, val value: T) : SettingsResults()
    data class LoadedFromPrefs(val state: SettingsState) : SettingsResults()
}
