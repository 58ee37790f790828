/*
 * Combines two sub-epics into one bluetooth epic. The first turns the BLE client's adapter states
 * into BluetoothStatus actions. The second picks those statuses out of the action stream with
 * ofType and answers them with device connect or disconnect actions.
 */
package com.talmetro.carv.redux.bluetooth

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.polidea.rxandroidble2.RxBleClient
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable

fun bluetoothEpic(client : RxBleClient): (EpicParams<Action, AppState>) -> Observable<Action> = buildEpic("bluetooth") {
  withEpic(observeBluetoothstate(client))
  withEpic(handleBluetoothStateChange())
}

fun observeBluetoothstate(client : RxBleClient): (EpicParams<Action, AppState>) -> Observable<Action> = epic {
  // startWith emits the current state first, so a status arrives as soon as the epic subscribes
  // instead of only at the next change.
  client.observeStateChanges().startWith(client.state).map { state ->
    when (state) {
      RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> BluetoothStatus.BLUETOOTH_NOT_AVAILABLE
      RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> BluetoothStatus.LOCATION_PERMISSION_NOT_GRANTED
      RxBleClient.State.BLUETOOTH_NOT_ENABLED -> BluetoothStatus.BLUETOOTH_NOT_ENABLED
      RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> BluetoothStatus.LOCATION_SERVICES_NOT_ENABLED
      RxBleClient.State.READY -> BluetoothStatus.READY
    } as Action
  }
}

// Reconnects to the saved device once bluetooth is ready and disconnects when it is turned off.
fun handleBluetoothStateChange(): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, _) ->
    actions.ofType(BluetoothStatus::class.java).flatMap {
      // Other statuses map to Observable.never, so flatMap emits nothing for them. For example,
      // LOCATION_PERMISSION_NOT_GRANTED triggers no device action.
      when(it) {
        BluetoothStatus.READY -> CarvDeviceEvents.ConnectToSaved.connectToSaved()
        BluetoothStatus.BLUETOOTH_NOT_ENABLED -> CarvDeviceEvents.Disconnect.disconnect()
        else -> Observable.never<Action>()
      }
    }
}
