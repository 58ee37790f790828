/*
 * Result of the firmware check: not yet known, or a version found to be current or in need of an
 * update.
 */
package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.FirmwareVersion

sealed class FirmwareStatus {
    object Unknown : FirmwareStatus()
    data class UpToDate(val firmware: FirmwareVersion) : FirmwareStatus()
    data class NeedsUpdate(val firmware: FirmwareVersion) : FirmwareStatus()
}
