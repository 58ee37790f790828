/*
 * Models bluetooth readiness as singleton results, each with a log level and a string resource for
 * display to the user.
 */
package com.talmetro.carv.redux.bluetooth

import android.util.Log
import androidx.annotation.StringRes
import com.talmetro.carv.R
import com.zenreria.rxredux.core.Result

sealed class BluetoothStatus : Result {
  object BLUETOOTH_NOT_AVAILABLE : BluetoothStatus() {
    /**
     * Only the level changes; the message is reused from the default log() pair through second.
     * READY keeps the default level.
     */
    override fun log() = Log.ERROR to super.log().second
  }
  object LOCATION_PERMISSION_NOT_GRANTED : BluetoothStatus() {
    override fun log() = Log.WARN to super.log().second
  }
  object BLUETOOTH_NOT_ENABLED : BluetoothStatus() {
    override fun log() = Log.WARN to super.log().second
  }
  object LOCATION_SERVICES_NOT_ENABLED : BluetoothStatus() {
    override fun log() = Log.WARN to super.log().second
  }
  object READY : BluetoothStatus()

  /**
   * The when is exhaustive over the sealed subclasses, so a new status without a string here fails
   * to compile.
   */
  @StringRes
  fun toFriendlyStringId() : Int = when(this){
    BLUETOOTH_NOT_AVAILABLE -> R.string.bluetooth_not_available
    LOCATION_PERMISSION_NOT_GRANTED -> R.string.permission_location_denied
    BLUETOOTH_NOT_ENABLED -> R.string.bluetooth_not_enabled
    LOCATION_SERVICES_NOT_ENABLED -> R.string.location_services_disabled
    READY -> R.string.bluetooth_ready
  }
}
