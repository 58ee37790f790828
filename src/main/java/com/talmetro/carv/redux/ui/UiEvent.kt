/*
 * Defines the events the UI raises. Four tap events each carry the proto Berp they refer to. Each
 * one reports itself at INFO level with a fixed tag naming the tap, and leaves the payload out of
 * the log. Two full-screen toggles carry no data.
 */
package com.talmetro.carv.redux.ui

import android.util.Log
import com.zenreria.rxredux.core.Event

sealed class UiEvent : Event {
    /**
     * Each subclass wraps the same proto type. Handlers therefore tell the four taps apart by
     * class, not by payload.
     */
    sealed class Berp : UiEvent() {
        data class BalanceTapped(val berp: com.talmetro.carv.proto.ui.Berp) : Berp() {
            override fun log(): Pair<Int, String> {
                return Pair(Log.INFO, "BalanceTapped")
            }
        }

        data class EdgingTapped(val berp: com.talmetro.carv.proto.ui.Berp) : Berp() {
            override fun log(): Pair<Int, String> {
                return Pair(Log.INFO, "EdgingTapped")
            }
        }

        data class RotaryTapped(val berp: com.talmetro.carv.proto.ui.Berp) : Berp() {
            override fun log(): Pair<Int, String> {
                return Pair(Log.INFO, "RotaryTapped")
            }
        }

        data class PressureTapped(val berp: com.talmetro.carv.proto.ui.Berp) : Berp() {
            override fun log(): Pair<Int, String> {
                return Pair(Log.INFO, "PressureTapped")
            }
        }
    }

    /**
     * These toggles hold no state, so one object instance is reused for every dispatch.
     */
    object EnterFullScreen : UiEvent()
    object ExitFullScreen : UiEvent()
}
