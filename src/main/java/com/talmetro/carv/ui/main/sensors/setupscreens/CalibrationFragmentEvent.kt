/*
 * Events for the calibration screen, where RefreshMenu is the only one.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import com.zenreria.rxredux.core.Event

sealed class CalibrationFragmentEvent : Event {
    object RefreshMenu : CalibrationFragmentEvent()
}
