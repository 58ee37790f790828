/*
 * Combined state of both trackers, as chosen by CarvDevicesState.deviceState().
 */
package com.talmetro.carv.redux.device.types

import com.zenreria.rxredux.core.State

sealed class MoreDeviceState : State {
    object Add : MoreDeviceState()
    object Searching : MoreDeviceState()
    object Connected : MoreDeviceState()
    object Disconnected : MoreDeviceState()
}
