/*
 * Expands a 16-bit code onto the Bluetooth base UUID, so "2A19" becomes
 * 00002A19-0000-1000-8000-00805F9B34FB.
 */
@file:JvmName("CarvCharacteristicsKt")

package com.talmetro.carv.device.carv

import java.util.UUID

const val baseBluetoothUuidPostfix = "0000-1000-8000-00805F9B34FB"

fun uuidFromShortCode16(shortCode16: String): UUID {
    return UUID.fromString("0000$shortCode16-$baseBluetoothUuidPostfix")
}
