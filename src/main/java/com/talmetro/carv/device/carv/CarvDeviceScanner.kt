package com.talmetro.carv.device.carv

/**
 * RSSI is in dBm, so readings closer to zero than this are stronger.
 */
const val BASE_RSSI_THRESHOLD = -35
