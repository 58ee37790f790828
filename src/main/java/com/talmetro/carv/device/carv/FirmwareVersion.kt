/*
 * Compares a tracker's reported versions with the latest bundled firmware; an update is needed
 * when either the bootloader or the application differs.
 */
package com.talmetro.carv.device.carv

import com.talmetro.carv.rust.FirmwareManager

data class FirmwareVersion(
        val bootloader: String,
        val application: String
) {
    fun needsUpdated():Boolean {
        return bootloaderNeedsUpdate() || applicationNeedsUpdate()
    }

    fun bootloaderNeedsUpdate(): Boolean {
        // Throws NumberFormatException if bootloader is not a plain integer.
        return Integer.parseInt(bootloader) != expectedFirmwareBootloaderVersion
    }

    fun applicationNeedsUpdate(): Boolean {
        return application != expectedFirmwareAppVersion
    }

    companion object {
        val expectedFirmwareAppVersion: String by lazy {
            FirmwareManager.latest().info().app
        }

        val expectedFirmwareBootloaderVersion by lazy {
            FirmwareManager.latest().info().bootloader
        }
    }
}
