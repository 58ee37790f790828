package com.talmetro.carv.device.carv

const val NORMAL_DATA_RATE_HZ = 20

// Splits the string into a firmware version object
fun extractFirmwareVersion(it: String): FirmwareVersion {
    val components = it.split(':')
    // With no ':' part the bootloader falls back to "1". For example, "2.3" gives app "2.3" with
    // bootloader "1", and "2.3:4" gives bootloader "4".
    val bootloader = if (components.count() > 1) components[1] else "1"
    val application = components[0]
    return FirmwareVersion(bootloader = bootloader, application = application)
}

// Convert a list of ints to a byte array
fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }
