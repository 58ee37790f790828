/*
 * Settings events: a keyed, typed preference write and a server-environment switch request.
 */
package com.talmetro.carv.redux.settings

import com.zenreria.rxredux.core.Event

sealed class SettingsEvents : Event {
    data class SetPref<T : Any>(val pref: String, val value: T) : SettingsEvents()
    object SwitchServerEnvironment : SettingsEvents()
}
