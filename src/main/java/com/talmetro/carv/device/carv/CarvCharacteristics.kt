/*
 * Holds the GATT characteristic UUIDs for the tracker: three full 128-bit ids that share all but
 * their first group, and five 16-bit codes expanded by uuidFromShortCode16.
 */
package com.talmetro.carv.device.carv

import java.util.UUID

object CarvCharacteristics {

    val data = UUID.fromString("2DFBFFFE-960D-4909-8D28-F353CB168E8A")
    val config = UUID.fromString("2DFBFFFD-960D-4909-8D28-F353CB168E8A")
    val timestamp = UUID.fromString("2DFBFFFC-960D-4909-8D28-F353CB168E8A")

    val battery = uuidFromShortCode16("2A19")
    val serialNumber = uuidFromShortCode16("2A25")
    val firmwareRevision = uuidFromShortCode16("2A26")
    val hardwareRevision = uuidFromShortCode16("2A27")
    val manufacturerName = uuidFromShortCode16("2A29")
}
