/*
 * Registers five epics on the builder for a device that has passed authorisation. The controller
 * is passed to each of them, and prefs and user only to the firmware epic. The epics come from
 * factory functions, so this class only decides which run and hands them their shared
 * dependencies.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.dsl.EpicBuilder

class AuthorizedDeviceEpicBuilder(private val controller: CarvDeviceController,
                                  private val prefs: AppPreferences,
                                  private val user: User) : (EpicBuilder<CarvDeviceAction, AppState>) -> Unit {
    override fun invoke(epicBuilder: EpicBuilder<CarvDeviceAction, AppState>) {
        epicBuilder.withEpic(readFirmware(controller))
        epicBuilder.withEpic(readHardware(controller))
        epicBuilder.withEpic(readSerial(controller))
        epicBuilder.withEpic(listenForBattery(controller))
        epicBuilder.withEpic(withCurrentFirmwareEpic(prefs, controller, user))
    }
}
