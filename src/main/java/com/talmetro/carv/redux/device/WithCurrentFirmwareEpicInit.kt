/*
 * Registers a fixed set of device epics on an EpicBuilder when invoked, building each from the
 * preferences, device controller or user given to the constructor. Because the class is a function
 * type, an instance can be passed wherever an (EpicBuilder<CarvDeviceAction, AppState>) -> Unit is
 * expected; each invocation calls withEpic thirteen times, in the listed order.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.carv.CarvDeviceController
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.rust.User
import com.zenreria.rxredux.dsl.EpicBuilder

internal class WithCurrentFirmwareEpicInit(
  private val prefs: AppPreferences,
  private val controller: CarvDeviceController,
  private val user: User
) : (EpicBuilder<CarvDeviceAction, AppState>) -> Unit {
  /**
   * Every epic except fixInsertSide receives the same controller instance; fixInsertSide gets only
   * the user.
   */
  override fun invoke(builder: EpicBuilder<CarvDeviceAction, AppState>) {
    builder.withEpic(zeroForceData(prefs, controller))
    builder.withEpic(switchDataRate(controller))
    builder.withEpic(syncClocks(controller))
    builder.withEpic(identify(controller))
    builder.withEpic(calibrate(controller))
    builder.withEpic(uncalibrate(controller))
    builder.withEpic(enableDataCollection(controller, prefs))
    builder.withEpic(toggleRawDataCollection(controller))
    builder.withEpic(hibernateTrackers(controller))
    builder.withEpic(togglePacketForwarding(controller))
    builder.withEpic(fixInsertConfig(controller))
    builder.withEpic(reprogrammeInsert(controller))
    builder.withEpic(fixInsertSide(user))
  }
}
