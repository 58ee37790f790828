/*
 * Registers eight epics for a connected device, covering authentication, packet and status
 * handling, signal strength, reset and error alerts. The last one, authorizedDeviceEpic, receives
 * the same prefs, controller and user, so those three dependencies reach every epic set up from
 * here. Adding an epic means adding a withEpic call here.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.dsl.EpicBuilder

class ConnectedDeviceEpicBuilder(private val controller: CarvDeviceController,
                                 private val prefs: AppPreferences,
                                 private val user: User) : (EpicBuilder<CarvDeviceAction, AppState>) -> Unit {
    override fun invoke(epicBuilder: EpicBuilder<CarvDeviceAction, AppState>) {
        epicBuilder.withEpic(performAuth(controller))
        epicBuilder.withEpic(listenForPackets(controller, prefs))
        epicBuilder.withEpic(splitStatuses(controller, prefs))
        epicBuilder.withEpic(handleStatuses())
        epicBuilder.withEpic(listenForRssi(controller))
        epicBuilder.withEpic(resetDevice(controller))
        epicBuilder.withEpic(alertOnError())
        epicBuilder.withEpic(authorizedDeviceEpic(prefs, controller, user))
    }
}
